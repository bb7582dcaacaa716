/*
 * Shows a rounded hint card with a title, body text and two buttons, all driven by a HintParams
 * parcel. onCreate loads the params under the key "hint_dialog_params" and dismisses the dialog
 * when none arrive. onCreateView applies the cancel flag and a transparent window background, then
 * builds the binding. onViewCreated fills the texts, paints the backgrounds and attaches click
 * listeners, and onStart sets the window width. The binding and params fields are shared by these
 * callbacks, so onViewCreated depends on both having been set earlier, and onSaveInstanceState
 * writes the params back under the same key so a recreated dialog can reload them.
 */
package com.ai.tutor.ui.dialog;

import binding.DialogContentBinding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;

import background.ColorBackground;
import background.CornerRadius;
import background.ViewBackground;

import dialogs.HintClickListener;
import dialogs.HintDialogHolder;
import dialogs.HintParams;

import views.ViewFinder;

public final class HintDialog extends AppDialog {
  /**
   * Assigned only in onCreateView, after all four text views are found; every later callback
   * checks it and throws when it is still null.
   */
  public DialogContentBinding binding;
  /**
   * Assigned in onCreate; it stays null when no params were found, and in that case the dialog is
   * dismissed instead.
   */
  public HintParams params;
  public HintDialogHolder holder;

  public static final int $stable =
      0;
      
  public HintDialog() {
  }
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
 
h3_2.j(layoutInflater, "inflater");
     
    // The single cancelable flag drives both back-press cancel and outside-touch cancel, so params
    // with cancelable false turn off both at once.
    Dialog dialog = getDialog();
    if (dialog != null) {
      HintParams mHintParams = params;
      if (mHintParams == null) {
        h3_2.T("mParams");
        throw null;
      }
      dialog.setCancelable(mHintParams.cancelable);
    }
    Dialog dialog2 = getDialog();
    if (dialog2 != null) {
      HintParams mHintParams2 = params;
      if (mHintParams2 == null) {
        h3_2.T("mParams");
        throw null;
      }
      dialog2.setCanceledOnTouchOutside(mHintParams2.cancelable);
    }
    Dialog dialog3 = getDialog();
    if (dialog3 != null) {
      Window window = dialog3.getWindow();
      if (window != null) {
        // A ColorDrawable of color 0 is fully transparent; it replaces the default window
        // background so that the rounded corners painted on the root layout in onViewCreated are
        // not hidden behind a square frame.
        final ColorDrawable background = new ColorDrawable(0);
        window.setBackgroundDrawable(background);
      }
    }
    final View inflate = layoutInflater.inflate(2131427397, viewGroup, false);
    // n3 is updated before each lookup, so when any lookup returns null the exception after the
    // nested checks names that exact view; for example, if only the second view is missing, n3
    // still holds the second id.
    int n3 = 2131230909;
    final TextView textView = (TextView)ViewFinder.findChildViewById(inflate, 2131230909);
    if (textView != null) {
      n3 = 2131231194;
      final TextView textView2 = (TextView)ViewFinder.findChildViewById(inflate, 2131231194);
      if (textView2 != null) {
        n3 = 2131231269;
        final TextView textView3 = (TextView)ViewFinder.findChildViewById(inflate, 2131231269);
        if (textView3 != null) {
          n3 = 2131231445;
          final TextView textView4 = (TextView)ViewFinder.findChildViewById(inflate, 2131231445);
          if (textView4 != null) {
            // onViewCreated reads the views back as fourthView for the title, firstView for the
            // content, secondView for the negative text and thirdView for the positive text.
            binding = new DialogContentBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4, 1);
            ConstraintLayout constraintLayout = binding.getRoot();
            h3_2.i(constraintLayout, "getRoot(...)");
            return constraintLayout;
          }
        }
      }
    }
    final String resourceName = inflate.getResources().getResourceName(n3);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  @Override
  public final void onViewCreated(View view, Bundle bundle) {
h3_2.j(view, "view");
    DialogContentBinding mBinding = binding;
    if (mBinding == null) {
      h3_2.T("mBinding");
      throw null;
    }
    ConstraintLayout rootLayout = mBinding.getRoot();
    h3_2.i(rootLayout, "getRoot(...)");
    // White fill with a corner radius built from j3_2.m(12), applied to the root layout; the
    // window itself stays transparent.
    final CornerRadius cornerRadius = A6.i(j3_2.m(12));
    final ViewBackground colorBackground = new ColorBackground("#FFFFFF");
    final ViewBackground colorBackground2 = colorBackground;
    colorBackground2.cornerRadius = cornerRadius;
    A6.T(rootLayout, colorBackground2);
    DialogContentBinding mBinding2 = binding;
    if (mBinding2 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    TextView textView = (TextView)mBinding2.fourthView;
    HintParams mHintParams = params;
    if (mHintParams == null) {
      h3_2.T("mParams");
      throw null;
    }
    textView.setText(mHintParams.title);
    DialogContentBinding mBinding3 = binding;
    if (mBinding3 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    TextView textView2 = (TextView)mBinding3.fourthView;
    h3_2.i(textView2, "title");
    final HintParams mParams2 = params;
    if (mParams2 == null) {
      h3_2.T("mParams");
      throw null;
    }
    // 8 is View.GONE and 0 is View.VISIBLE: an empty title such as "" removes the title view from
    // the layout so it takes no space, while any non-empty title keeps it shown.
    int n2 = 0;
    if (mParams2.title.length() == 0) {
      n2 = 8;
    }
    textView2.setVisibility(n2);
    DialogContentBinding mBinding4 = binding;
    if (mBinding4 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    TextView textView3 = (TextView)mBinding4.firstView;
    final HintParams mParams3 = params;
    if (mParams3 == null) {
      h3_2.T("mParams");
      throw null;
    }
    textView3.setText(mParams3.content);
    DialogContentBinding mBinding5 = binding;
    if (mBinding5 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    TextView textView4 = (TextView)mBinding5.secondView;
    final HintParams mParams4 = params;
    if (mParams4 == null) {
      h3_2.T("mParams");
      throw null;
    }
    textView4.setText(mParams4.negativeText);
    // Negative button: a flat light fill with a larger corner radius built from j3_2.m(22), and
    // HintClickListener index 0, which sets it apart from the positive button's index 1.
    final CornerRadius cornerRadius2 = A6.i(j3_2.m(22));
    final ViewBackground colorBackground3 = new ColorBackground("#E6F0F0");
    final ViewBackground colorBackground4 = colorBackground3;
    colorBackground4.cornerRadius = cornerRadius2;
    A6.T(textView4, colorBackground4);
    A6.S(textView4, new HintClickListener(this, 0));
    DialogContentBinding mBinding6 = binding;
    if (mBinding6 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    TextView textView5 = (TextView)mBinding6.thirdView;
    final HintParams mParams5 = params;
    if (mParams5 == null) {
      h3_2.T("mParams");
      throw null;
    }
    textView5.setText(mParams5.positiveText);
    // Positive button: instead of a flat color it uses the ViewBackground that A6.w returns for
    // RIGHT_LEFT, with the same radius input (22) as the negative button, and listener index 1.
    final CornerRadius cornerRadius3 = A6.i(j3_2.m(22));
    final GradientDrawable.Orientation right_LEFT = GradientDrawable.Orientation.RIGHT_LEFT;
    final ViewBackground w = A6.w(right_LEFT);
    w.cornerRadius = cornerRadius3;
    A6.T(textView5, w);
    A6.S(textView5, new HintClickListener(this, 1));
  }
  @Override
  public final void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    // getParcelableArg receives the saved-state bundle and the key; onSaveInstanceState writes
    // under the same key. When no params are found the dialog is dismissed at once, allowing state
    // loss so the call does not fail if state has already been saved.
    final HintParams params = (HintParams)this.getParcelableArg(bundle, "hint_dialog_params");
    if (params == null) {
      this.dismissAllowingStateLoss();
      return;
    }
    this.params = params;
  }
  @Override
  public final void onSaveInstanceState(Bundle bundle) {
h3_2.j(bundle, "outState");
    super.onSaveInstanceState(bundle);
    // Only non-null params are written, so a dialog that dismissed itself in onCreate saves
    // nothing under the key.
    HintParams mParams = params;
    if (mParams != null) {
      if (mParams == null) {
        h3_2.T("mParams");
        throw null;
      }
      bundle.putParcelable("hint_dialog_params", mParams);
    }
  }
  @Override
  public final void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    Window window = null;
    if (dialog != null) {
      window = dialog.getWindow();
    }
    if (window != null) {
      // The width comes from j3_2.m(300) and the height is -2 (WRAP_CONTENT). This runs in
      // onStart, when the dialog and its window already exist.
      window.setLayout(j3_2.m(300), -2);
    }
  }
}
