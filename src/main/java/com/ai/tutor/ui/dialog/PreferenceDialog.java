/*
 * Shows preference questions in a rounded panel: one row per ModifyPreferenceEntity, each with a
 * label and a RecyclerView of options that has the current answer preselected, plus a close icon
 * and a positive button. onCreate loads PreferenceParams under "preference_dialog_params",
 * dismisses the dialog when none arrive or the list is empty, and fills selectedAnswers from each
 * question's first answer. onCreateView builds the binding and the root background, and
 * onViewCreated builds the rows and attaches the listeners. onStart sets the window width, and
 * onSaveInstanceState writes the params back under the same key.
 */
package com.ai.tutor.ui.dialog;

import binding.DialogContentBinding;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.model.ModifyPreferenceEntity;
import com.ai.tutor.model.resp.PreferenceQaResp;
import com.ai.tutor.model.resp.PreferenceQuestionResp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;

import adapter.PreferenceOptionAdapter;

import drawable.CornerSpec;
import drawable.DrawableSpec;

import java.util.LinkedHashMap;
import java.util.List;

import dialogs.PreferenceClickListener;
import dialogs.PreferenceParams;

import itembinding.PreferenceItemBinding;

import widget.PreferenceAnswerListener;
import widget.PreferenceQuestionView;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;
import com.ai.tutor.R;

import kotlin.text.StringsKt;

public final class PreferenceDialog extends AppDialog {
  public DialogContentBinding binding;
  public PreferenceParams params;
  /**
   * Maps each question id to its selected answer string and is filled in onCreate. Keys follow the
   * order of the preferences list; a repeated id keeps its first position but takes the later
   * value.
   */
  public final LinkedHashMap selectedAnswers;

  public static final int $stable =
      0;
  public PreferenceDialog() {
    this.selectedAnswers = new LinkedHashMap();
  }
  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
 
h3_2.j(layoutInflater, "inflater");
     
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Unlike HintDialog, this dialog can always be cancelled by back press and by an outside
      // touch, whatever the params say.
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
        final ColorDrawable background = new ColorDrawable(0);
        window.setBackgroundDrawable(background);
      }
    }
    final View inflate = layoutInflater.inflate(2131427399, viewGroup, false);
    // missingId tracks the id being looked up, so the exception below can name the missing view.
    int missingId = 2131230892;
    final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131230892);
    if (imageView != null) {
      missingId = R.id.preferenceRows;
      final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(inflate, R.id.preferenceRows);
      if (linearLayout != null) {
        missingId = 2131231269;
        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131231269);
        if (textView != null) {
          missingId = R.id.title;
          final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, R.id.title);
          if (textView2 != null) {
            // onViewCreated reads secondView as the close icon, thirdView as the rows container
            // and firstView as the positive button; the final argument here is 2, where HintDialog
            // passes 1 to the same binding class.
            binding = new DialogContentBinding((ConstraintLayout) inflate, imageView, linearLayout, textView, textView2, 2);
            ConstraintLayout constraintLayout = binding.getRoot();
            h3_2.i(constraintLayout, "getRoot(...)");
            // Light grey rounded background, with its radius built from j3_2.m(12), applied to the
            // root before it is returned.
            final CornerSpec cornerRadius = A6.i(j3_2.m(12));
            final DrawableSpec colorBackground = A6.X("#F4F4F4");
            colorBackground.wrapped = cornerRadius;
            A6.T(constraintLayout, colorBackground);
            DialogContentBinding mBinding = binding;
            if (mBinding != null) {
              ConstraintLayout rootLayout = mBinding.getRoot();
              h3_2.i(rootLayout, "getRoot(...)");
              return rootLayout;
            }
            h3_2.T("mBinding");
            throw null;
          }
        }
      }
    }
    final String resourceName = inflate.getResources().getResourceName(missingId);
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
    ImageView imageView = (ImageView)mBinding.secondView;
    h3_2.i(imageView, "close");
    A6.S(imageView, new PreferenceClickListener(this, 0));
    // A GradientDrawable 1 wide and j3_2.m(19) high, with no fill set, acts as spacing between the
    // rows. setShowDividers(2) is SHOW_DIVIDER_MIDDLE, so the spacing appears only between rows,
    // never before the first row or after the last.
    final GradientDrawable dividerDrawable = new GradientDrawable();
    dividerDrawable.setSize(1, j3_2.m(19));
    DialogContentBinding mBinding2 = binding;
    if (mBinding2 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    ((LinearLayout)mBinding2.thirdView).setDividerDrawable(dividerDrawable);
    DialogContentBinding mBinding3 = binding;
    if (mBinding3 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    ((LinearLayout)mBinding3.thirdView).setShowDividers(2);
    PreferenceParams mParams = params;
    if (mParams == null) {
      h3_2.T("mParams");
      throw null;
    }
    // One PreferenceQuestionView is added per entity, in list order; because onCreate assigns
    // params only when the list is non-empty, at least one row is built.
    for (ModifyPreferenceEntity preference : (List<ModifyPreferenceEntity>)mParams.preferences) {
      DialogContentBinding mBinding4 = binding;
      if (mBinding4 == null) {
        h3_2.T("mBinding");
        throw null;
      }
      ViewGroup viewGroup = (ViewGroup)mBinding4.thirdView;
      DialogContentBinding mBinding5 = binding;
      if (mBinding5 == null) {
        h3_2.T("mBinding");
        throw null;
      }
      Context context = ((LinearLayout)mBinding5.thirdView).getContext();
      h3_2.i(context, "getContext(...)");
      PreferenceQuestionView row = new PreferenceQuestionView(context);
      // The row is -1 (MATCH_PARENT) wide and -2 (WRAP_CONTENT) high, so it fills the container
      // width and grows with its options.
      row.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
      PreferenceQuestionResp questionResp = preference.getQuestionResp();
      PreferenceQaResp qaResp = preference.getQaResp();
      h3_2.j(questionResp, "question");
      h3_2.j(qaResp, "qa");
      PreferenceItemBinding mBinding6 = row.binding;
      final TextView textView = (TextView)mBinding6.titleView;
      String title = questionResp.getTitle();
      // The label is chosen by case-sensitive substring tests on the question title. The first
      // label is used when the title contains it; otherwise the second label is used when the
      // title contains the other escaped string; otherwise the third label is the catch-all. A
      // title containing neither string gets the third label.
      String label = "\u5e74\u7ea7";
      if (!StringsKt.contains(title, "\u5e74\u7ea7", false)) {
        if (StringsKt.contains(questionResp.getTitle(), "\u6559\u6750", false)) {
          label = "\u6559\u6750\u7248\u672c";
        }
        else {
          label = "\u5176\u4ed6";
        }
      }
      textView.setText(label);
      final RecyclerView recyclerView = (RecyclerView)mBinding6.optionList;
      final List option = questionResp.getOption();
      // Only the first answer is used to preselect an option; an empty answer list gives "", the
      // same fallback onCreate stores in selectedAnswers.
      final String firstAnswer = (String)CollectionsKt.firstOrNull(qaResp.getAnswer());
      String selected;
      if (firstAnswer == null) {
        selected="";
      }else {
        selected = firstAnswer;
      }
      // A new listener is built for each row from that row's own qaResp and passed to the adapter
      // together with the options and the preselected answer.
      final PreferenceAnswerListener preferenceAnswerListener = new PreferenceAnswerListener(qaResp);
      recyclerView.setAdapter(new PreferenceOptionAdapter(option, selected, preferenceAnswerListener));
      viewGroup.addView(row);
    }
    DialogContentBinding mBinding7 = binding;
    if (mBinding7 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    TextView textView2 = (TextView)mBinding7.firstView;
    h3_2.i(textView2, "positive");
    // One listener class serves both controls: the close icon gets index 0 and the positive button
    // gets index 1.
    A6.S(textView2, new PreferenceClickListener(this, 1));
  }
  @Override
  public final void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
    // getParcelableArg receives the saved-state bundle and the key; onSaveInstanceState writes
    // under the same key, so the params survive recreation.
    final PreferenceParams params = (PreferenceParams)this.getParcelableArg(bundle, "preference_dialog_params");
    if (params == null) {
      this.dismissAllowingStateLoss();
      return;
    }
    final List<ModifyPreferenceEntity> preferences = params.preferences;
    // An empty list also dismisses the dialog and leaves params null, because there would be no
    // rows to show.
    if (preferences.isEmpty()) {
      this.dismissAllowingStateLoss();
      return;
    }
    this.params = params;
    // Seeds selectedAnswers with each question's first answer, or "" when it has none; for
    // example, answers [A, B] store A under that question's id.
    for (ModifyPreferenceEntity preference : preferences) {
      LinkedHashMap selectedAnswers = this.selectedAnswers;
      String id = preference.getQuestionResp().getId();
      String firstAnswer = (String)CollectionsKt.firstOrNull(preference.getQaResp().getAnswer());
      String selected;
      if (firstAnswer == null) {
        selected="";
      }else {
        selected = firstAnswer;
      }
      selectedAnswers.put(id,selected);
    }
  }
  @Override
  public final void onSaveInstanceState(Bundle bundle) {
h3_2.j(bundle, "outState");
    super.onSaveInstanceState(bundle);
    PreferenceParams mParams = params;
    // Only non-null params are written, so a dismissed dialog saves nothing under the key.
    if (mParams != null) {
      if (mParams == null) {
        h3_2.T("mParams");
        throw null;
      }
      bundle.putParcelable("preference_dialog_params", mParams);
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
      // The width comes from j3_2.m(375), a larger input than HintDialog's 300; the height is -2
      // (WRAP_CONTENT).
      window.setLayout(j3_2.m(375), -2);
    }
  }
}
