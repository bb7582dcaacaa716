/*
 * Turns taps on fourteen different UI elements into their actions through one
 * View.OnClickListener. Kinds 0 to 8 close the activity held in target. Kind 9 passes the tap on
 * to the answer's explain-playback layout. Kind 10 flips the camera torch. Kind 11 toggles the
 * stored mute flag and refreshes the chat fragment. Kinds 12 and 13 flip the input mode of an
 * AskView or a SendView and redraw it.
 */
package app.coroutine;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.lifecycle.LiveData;

import app.camera.scan.AiTutorChatFragment;
import app.camera.scan.CameraFragment;
import speech.SpeechSynthesizer;
import chat.viewholder.AnswerViewHolder;
import com.ai.tutor.ui.activity.AboutAppActivity;
import com.ai.tutor.ui.activity.AccountInfoActivity;
import com.ai.tutor.ui.activity.CameraGuideActivity;
import com.ai.tutor.ui.activity.FeedbackActivity;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.ai.tutor.ui.activity.ModifyAccountInfoActivity;
import com.ai.tutor.ui.activity.PreviewActivity;
import com.ai.tutor.ui.activity.SettingsActivity;
import com.ai.tutor.ui.activity.WebViewActivity;
import com.ai.tutor.ui.widget.AskView;
import com.ai.tutor.ui.widget.SendView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import prefs.PreferenceStore;

/**
 * One click listener shared by many screens. `kind` picks the branch, and `target` must be the
 * type that branch casts to, or onClick throws ClassCastException. Any kind outside 0–13 is
 * refused (those were library listeners).
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener instance always runs the same branch.
     */
    public final int kind;
    /**
     * Held by a strong reference, so the listener keeps its activity, fragment, holder or view
     * reachable for as long as the listener itself is held.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Kinds 0 to 8 differ only in this cast. The cast confirms that target is the
                // expected activity class before finish is called on it.
                Activity activity = (AboutAppActivity) target;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = (AccountInfoActivity) target;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                Activity activity = (CameraGuideActivity) target;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 3: {
                Activity activity = (FeedbackActivity) target;
                int defaultValue = FeedbackActivity.STABLE;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 4: {
                Activity activity = (HistoryActivity) target;
                int defaultFlag = HistoryActivity.DEFAULT_FLAG;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 5: {
                Activity activity = (ModifyAccountInfoActivity) target;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 6: {
                Activity activity = (PreviewActivity) target;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 7: {
                Activity activity = (SettingsActivity) target;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 8: {
                Activity activity = (WebViewActivity) target;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 9: {
                AnswerViewHolder holder = (AnswerViewHolder) target;
                int viewType = AnswerViewHolder.VIEW_TYPE;
                p3_2.k(holder, "this$0");
                ((LinearLayout) holder.binding.explainPlayback).performClick();
                return;
            }
            case 10: {
                // Turns the torch on when it is off, otherwise turns it off.
                CameraFragment fragment = (CameraFragment) target;
                int lensFacingFront = CameraFragment.LENS_FACING_FRONT;
                p3_2.k(fragment, "this$0");
                // If the camera, its info or its torch-state LiveData is null, the 'on' check is
                // skipped and control falls through to the code that turns the torch off.
                Camera session = fragment.camera;
                if (session != null) {
                    CameraInfo cameraInfo = session.getCameraInfo();
                    if (cameraInfo != null) {
                        LiveData torchState = cameraInfo.getTorchState();
                        if (torchState != null) {
                            Integer integer = (Integer) torchState.getValue();
                            // Only the value 0, TorchState.OFF in CameraX, leads to enabling the
                            // torch. A null value, from a state that has not emitted yet, takes
                            // the same path as ON and calls enableTorch(false).
                            if (integer != null && integer.intValue() == 0) {
                                // The camera field is read again rather than reusing session. If
                                // the camera or its control is now null, the branch returns
                                // without touching the torch.
                                Camera session1 = fragment.camera;
                                if (session1 != null) {
                                    CameraControl cameraControl = session1.getCameraControl();
                                    if (cameraControl != null) {
                                        cameraControl.enableTorch(true);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                    }
                }
                // Reached when the state is not 0 or could not be read. A null camera or control
                // makes this step do nothing.
                Camera session1 = fragment.camera;
                if (session1 != null) {
                    CameraControl cameraControl = session1.getCameraControl();
                    if (cameraControl != null) {
                        cameraControl.enableTorch(false);
                    }
                }
                return;
            }
            case 11: {
                AiTutorChatFragment fragment = (AiTutorChatFragment) target;
                int initialIndex = AiTutorChatFragment.INITIAL_INDEX;
                p3_2.k(fragment, "this$0");
                PreferenceStore store = PreferenceStore.instance;
                // The current value is read under buildKey("is_mute") with false as the default,
                // and its negation is written. On a store with no saved value, the first tap
                // therefore writes true.
                store.putBoolean("is_mute", !store.getPreferences().getBoolean(store.buildKey("is_mute"), false));
                SpeechSynthesizer.clearCaches();
                // The icon is refreshed last, after the new flag has been stored and the
                // synthesizer caches cleared.
                fragment.updateMuteIcon();
                return;
            }
            case 12: {
                AskView view1 = (AskView) target;
                p3_2.k(view1, "this$0");
                // XOR with true flips the boolean in place, and updateInputMode then redraws the
                // view from the new value.
                view1.inputMode ^= true;
                view1.updateInputMode();
                return;
            }
            case 13: {
                SendView view1 = (SendView) target;
                int defaultBottomNavHeight = SendView.defaultBottomNavHeight;
                p3_2.k(view1, "this$0");
                // The same toggle as kind 12, applied to the SendView's isTextMode field.
                view1.isTextMode ^= true;
                view1.updateInputMode();
                return;
            }
            // Negative kinds land here too, and the exception message carries the offending kind
            // value.
            default:
                // Kinds 14 to 17 and the rest were library listeners (date picker, text-field end
                // icons, picker camera view); they live in ClickDispatcherLibraryCases, out of the
                // build.
                throw new IllegalArgumentException("ClickDispatcher kind " + kind);
        }
    }
}
