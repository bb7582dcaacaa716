/*
 * Shows a question string in a small, dark, translucent rounded box and does not dim the screen
 * behind it. Callers show it through showSafely, which guards the show and catches any failure.
 * onCreate loads QuestionParams from saved state, or else from the fragment arguments, under
 * "question_dialog_params", and dismisses the dialog when neither has them. onCreateView builds
 * the binding and the background, onViewCreated puts the question into the single text view, and
 * onStart sizes the window and turns off dimming. Unlike the other dialogs, it extends
 * AppCompatDialogFragment directly and reads its params itself.
 */
package com.ai.tutor.ui.dialog;

import binding.QuestionDialogBinding;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import compat.BundleParcelables;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;

import background.CornerRadius;
import background.ViewBackground;

import dialogs.QuestionParams;

import views.ViewFinder;

public final class QuestionDialog extends AppCompatDialogFragment {
  public QuestionDialogBinding binding;
  public QuestionParams params;

  public static final int $stable =
      0;
  /**
   * The dialog is shown only when j3_2.s(activity) and the fragment manager's O() both return
   * false. showNow commits the transaction at once under the tag "QuestionDialog", and any
   * Throwable it raises is passed to h3_2.q instead of reaching the caller.
   */
  public final void showSafely(FragmentActivity activity, String question) {
h3_2.j(activity, "activity");
   if (!j3_2.s(activity)) {
      if (!activity.getSupportFragmentManager().O()) {
        try {
          this.showNow(activity.getSupportFragmentManager(), "QuestionDialog");
        }
        catch (final Throwable q) {
          h3_2.q(q);
        }
      }
    }
  }
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
 
h3_2.j(layoutInflater, "inflater");
     
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCancelable(true);
    }
    Dialog dialog2 = getDialog();
    if (dialog2 != null) {
      dialog2.setCanceledOnTouchOutside(true);
    }
    Dialog dialog3 = getDialog();
    if (dialog3 != null) {
      Window window = dialog3.getWindow();
      if (window != null) {
        // A transparent window background lets the rounded, translucent root layout be the only
        // visible shape.
        final ColorDrawable background = new ColorDrawable(0);
        window.setBackgroundDrawable(background);
      }
    }
    final View inflate = layoutInflater.inflate(2131427400, viewGroup, false);
    final TextView textView = (TextView)ViewFinder.findChildViewById(inflate, 2131230814);
    if (textView != null) {
      // Only one child view is required; if it is missing, the code falls through to the
      // NullPointerException below, which names that id.
      binding = new QuestionDialogBinding((LinearLayout) inflate, textView, 0);
      LinearLayout linearLayout = binding.root;
      h3_2.i(linearLayout, "getRoot(...)");
      final CornerRadius cornerRadius = A6.i(j3_2.m(8));
      // "#B3000000" is black with partial alpha, so the box is see-through; its corner radius is
      // built from j3_2.m(8).
      final ViewBackground x = A6.X("#B3000000");
      final ViewBackground colorBackground = x;
      colorBackground.cornerRadius = cornerRadius;
      A6.T(linearLayout, colorBackground);
      QuestionDialogBinding mBinding = binding;
      if (mBinding != null) {
        LinearLayout rootLayout = mBinding.root;
        h3_2.i(rootLayout, "getRoot(...)");
        return rootLayout;
      }
      h3_2.T("mBinding");
      throw null;
    }
    final String resourceName = inflate.getResources().getResourceName(2131230814);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Saved state wins; the fragment arguments are the fallback.
    QuestionParams mParams = null;
    if (bundle != null) {
      Parcelable parcelable;
      // On API 33 and above the BundleParcelables helper reads the value; below that,
      // getParcelable is used and anything that is not a QuestionParams becomes null.
      if (Build.VERSION.SDK_INT >= 33) {
        parcelable = (Parcelable)BundleParcelables.getSavedParams(bundle);
      }
      else {
        final Parcelable parcelable2 = bundle.getParcelable("question_dialog_params");
        parcelable = (QuestionParams)(parcelable2 instanceof QuestionParams ? parcelable2 : null);
      }
      mParams = (QuestionParams)parcelable;
    }
    // The arguments are consulted only when saved state gave nothing, for example on a first
    // launch where the bundle is null.
    if (mParams == null) {
      final Bundle arguments = this.getArguments();
      if (arguments != null) {
        Parcelable parcelable3;
        if (Build.VERSION.SDK_INT >= 33) {
          parcelable3 = (Parcelable)BundleParcelables.getArgumentParams(arguments);
        }
        else {
          parcelable3 = arguments.getParcelable("question_dialog_params");
          if (!(parcelable3 instanceof QuestionParams)) {
            parcelable3 = null;
          }
        }
        mParams = (QuestionParams)parcelable3;
      }
    }
    // With no params from either source the dialog is dismissed, allowing state loss, and params
    // stays null.
    if (mParams == null) {
      this.dismissAllowingStateLoss();
      return;
    }
    this.params = mParams;
  }
  @Override
  public final void onSaveInstanceState(Bundle bundle) {
h3_2.j(bundle, "outState");
    super.onSaveInstanceState(bundle);
    QuestionParams mParams = params;
    if (mParams != null) {
      if (mParams == null) {
        h3_2.T("mParams");
        throw null;
      }
      bundle.putParcelable("question_dialog_params", mParams);
    }
  }
  @Override
  public final void onStart() {
    super.onStart();
    // The width comes from j3_2.m(327) and the height is WRAP_CONTENT. The window attributes are
    // then fetched, dimAmount is set to 0 so nothing behind the dialog is darkened, and
    // setAttributes writes them back so the change takes effect.
    WindowManager.LayoutParams layoutParams = null;
    final Dialog dialog = this.getDialog();
    if (dialog != null) {
      final Window window = dialog.getWindow();
      if (window != null) {
        window.setLayout(j3_2.m(327), -2);
      }
    }
    final Dialog dialog2 = this.getDialog();
    if (dialog2 != null) {
      final Window window2 = dialog2.getWindow();
      if (window2 != null) {
        layoutParams = window2.getAttributes();
      }
    }
    if (layoutParams != null) {
      layoutParams.dimAmount = 0.0f;
    }
    final Dialog dialog3 = this.getDialog();
    Window window3 = null;
    if (dialog3 != null) {
      window3 = dialog3.getWindow();
    }
    if (window3 != null) {
      window3.setAttributes(layoutParams);
    }
  }
  @Override
  public final void onViewCreated(View view, Bundle bundle) {
h3_2.j(view, "view");
    QuestionDialogBinding mBinding = binding;
    if (mBinding == null) {
      h3_2.T("mBinding");
      throw null;
    }
    // The question text from the params goes into the binding's only text view; missing params
    // throw here.
    TextView textView = mBinding.textView;
    QuestionParams mParams = params;
    if (mParams != null) {
      textView.setText(mParams.question);
    }
    else {
      h3_2.T("mParams");
      throw null;
    }
  }
}
