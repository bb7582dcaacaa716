/*
 * Turns clicks on the feedback screen into actions, one branch per mode fixed at construction.
 * Modes 0, 1 and 2 call ImagePicker.launch only while the view model's items list holds exactly 0,
 * 1 or 2 images, passing 3, 2 or 1 in turn. Any other mode reads the trimmed content and contact
 * texts. It passes them, with that same items list, to an UploadImagesCall run under the view
 * model's scope, and the activity is wrapped in the callback objects.
 */
package app.coroutine;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.b0_2;

import forms.FeedbackBinding;
import com.ai.tutor.ui.activity.FeedbackActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import app.callback.CallbackAdapter;
import kotlin.jvm.internal.Lambda;
import app.text.StringUtils;
import app.tutor.request.ListViewModel;
import app.tutor.request.UploadImagesCall;
import app.vision2.ImagePicker;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

public final class FeedbackClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in handleClick. Every value other than 0, 1 and 2 takes the submit
     * branch.
     */
    public final int mode;
    public final FeedbackActivity activity;

    public FeedbackClickHandler(FeedbackActivity feedbackActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every mode casts the argument to View, forwards it to handleClick and returns Unit. A
        // non-View argument fails at the cast.
        switch (this.mode) {
            case 0:
                handleClick((View) obj);
                return unit;
            case 1:
                handleClick((View) obj);
                return unit;
            case 2:
                handleClick((View) obj);
                return unit;
            default:
                handleClick((View) obj);
                return unit;
        }
    }

    public final void handleClick(View view) {
        int i = this.mode;
        FeedbackActivity feedbackActivity = this.activity;
        switch (i) {
            case 0:
                // Example: with an empty list, mode 0 launches the picker with 3. With one image
                // already in the list, mode 0 does nothing and mode 1 launches it with 2.
                if (feedbackActivity.getViewModel().items.isEmpty()) {
                    ImagePicker.launch(feedbackActivity, 3, feedbackActivity.imagePickerLauncher);
                    return;
                }
                return;
            case 1:
                if (feedbackActivity.getViewModel().items.size() == 1) {
                    ImagePicker.launch(feedbackActivity, 2, feedbackActivity.imagePickerLauncher);
                    return;
                }
                return;
            case 2:
                if (feedbackActivity.getViewModel().items.size() == 2) {
                    ImagePicker.launch(feedbackActivity, 1, feedbackActivity.imagePickerLauncher);
                    return;
                }
                return;
            default:
                // Without a binding, p3_2.v0 is called with the field name and the branch ends in
                // a throw, so nothing is submitted.
                FeedbackBinding activityFeedbackBinding = feedbackActivity.binding;
                if (activityFeedbackBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                Editable text = activityFeedbackBinding.content.getText();
                // A null Editable gives null here, and String.valueOf then yields the text "null"
                // rather than an empty string.
                CharSequence trimToString = text != null ? StringUtils.trim(text) : null;
                String content = String.valueOf(trimToString);
                FeedbackBinding activityFeedbackBinding2 = feedbackActivity.binding;
                if (activityFeedbackBinding2 == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                Editable text2 = activityFeedbackBinding2.contactWay.getText();
                CharSequence trimToString2 = text2 != null ? StringUtils.trim(text2) : null;
                String contact = String.valueOf(trimToString2);
                ListViewModel viewModel = feedbackActivity.getViewModel();
                // This is the view model's own items list, the same one the slot branches check
                // for size.
                ArrayList images = feedbackActivity.getViewModel().items;
                b0_2 callback = new b0_2(6, feedbackActivity);
                p3_2.k(images, "urls");
                // I3_2.O gets the view-model scope, an UploadImagesCall holding the images,
                // content and contact, and a CallbackAdapter around the b0_2 callback built from
                // the activity.
                I3_2.O(ViewModelKt.getViewModelScope(viewModel), new UploadImagesCall(images, content, contact, null), new CallbackAdapter(3, callback), null, null, 508);
                return;
        }
    }
}
