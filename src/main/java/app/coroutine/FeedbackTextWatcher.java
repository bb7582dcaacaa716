/*
 * Keeps the feedback screen's character counter and submit state in step with text edits, and only
 * after each edit, since the before and on callbacks are empty. Mode 0 writes the trimmed length
 * of the content field into the counter and then re-evaluates submit state; any other mode only
 * re-evaluates submit state.
 */
package app.coroutine;

import android.text.Editable;
import android.text.TextWatcher;

import com.ai.tutor.ui.activity.FeedbackActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import forms.FeedbackBinding;
import app.text.StringUtils;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedbackActivity activity;
    public final int mode;

    public FeedbackTextWatcher(FeedbackActivity feedbackActivity, int mode) {
        this.mode = mode;
        this.activity = feedbackActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        FeedbackActivity feedbackActivity = this.activity;
        // The mode is fixed at construction, so one instance always follows the same branch.
        switch (this.mode) {
            case 0:
                FeedbackBinding binding = feedbackActivity.binding;
                // If the binding is not yet set, p3_2.v0 gets the field name and `throw null`
                // raises a NullPointerException, so neither the counter nor the submit state is
                // updated.
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                Editable text = binding.content.getText();
                // The length comes from the trimmed text, not from the raw Editable.
                int length = String.valueOf(text != null ? StringUtils.trim(text) : null).length();
                FeedbackBinding binding2 = feedbackActivity.binding;
                if (binding2 == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                binding2.counter.setText(String.valueOf(length));
                // This runs after the counter update, so the counter is already set when submit
                // state is checked.
                feedbackActivity.updateSubmitState();
                return;
            default:
                int limit = FeedbackActivity.STABLE;
                feedbackActivity.updateSubmitState();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
