package app.coroutine;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.lifecycle.LiveData;

import app.camera.scan.AiTutorChatFragment;
import app.camera.scan.CameraFragment;
import app.tutor.media.GlideImageEngine;
import androidx.camera.core.Camera;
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
import com.luck.lib.camerax.CustomCameraView;
import storage.PreferenceStore;
import textfield.ClearTextDelegate;
import textfield.IconActionDelegate;
import textfield.PasswordToggleDelegate;

/**
 * One click listener shared by many screens. `kind` picks the branch, and `target` must be the
 * type that branch casts to, or onClick throws ClassCastException. Any kind outside 0–17 treats
 * `target` as a CustomCameraView.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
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
            // Kinds 0 to 8 differ only in the activity type they cast to. Each one calls finish()
            // on the target activity.
            case 0: {
                Activity activity = (AboutAppActivity) target;
                int defaultValue = AboutAppActivity.DEFAULT_VALUE;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = (AccountInfoActivity) target;
                int defaultValue = AccountInfoActivity.DEFAULT_VALUE;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 2: {
                Activity activity = (CameraGuideActivity) target;
                int defaultValue = CameraGuideActivity.DEFAULT_VALUE;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 3: {
                Activity activity = (FeedbackActivity) target;
                int defaultValue = FeedbackActivity.REQUEST_IMAGE_COUNT_LIMIT;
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
                int defaultValue = ModifyAccountInfoActivity.defaultValue;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 6: {
                Activity activity = (PreviewActivity) target;
                int defaultValue = PreviewActivity.defaultValue;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 7: {
                Activity activity = (SettingsActivity) target;
                int defaultValue = SettingsActivity.defaultValue;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 8: {
                Activity activity = (WebViewActivity) target;
                int defaultValue = WebViewActivity.defaultValue;
                p3_2.k(activity, "this$0");
                activity.finish();
                return;
            }
            case 9: {
                AnswerViewHolder holder = (AnswerViewHolder) target;
                int viewType = AnswerViewHolder.VIEW_TYPE;
                p3_2.k(holder, "this$0");
                ((LinearLayout) holder.binding.actionLayout).performClick();
                return;
            }
            case 10: {
                // Turns the torch on when it is off, otherwise turns it off.
                CameraFragment fragment = (CameraFragment) target;
                int lensFacingFront = CameraFragment.LENS_FACING_FRONT;
                p3_2.k(fragment, "this$0");
                Camera session = fragment.camera;
                // The torch is switched on only when the session, camera info and torch state all
                // exist and the state is 0 (CameraX TorchState.OFF). A missing piece, a null state
                // value or any other value falls through to enableTorch(false).
                if (session != null) {
                    CameraInfo cameraInfo = session.getCameraInfo();
                    if (cameraInfo != null) {
                        LiveData torchState = cameraInfo.getTorchState();
                        if (torchState != null) {
                            Integer integer = (Integer) torchState.getValue();
                            if (integer != null && integer.intValue() == 0) {
                                Camera session1 = fragment.camera;
                                if (session1 != null) {
                                    CameraControl cameraControl = session1.getCameraControl();
                                    if (cameraControl != null) {
                                        cameraControl.enableTorch(true);
                                        return;
                                    }
                                }
                                // The state is off but there is no camera control, so nothing
                                // changes. This path must not fall through to the switch-off code
                                // below.
                                return;
                            }
                        }
                    }
                }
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
                // Reads the stored "is_mute" flag (false when never set) and writes back its
                // negation. On a fresh install, the first tap stores true.
                store.putBoolean("is_mute", !store.getPreferences().getBoolean(store.buildKey("is_mute"), false));
                GlideImageEngine.clearCaches();
                // The icon is refreshed after the preference write so it shows the new value.
                fragment.updateMuteIcon();
                return;
            }
            case 12: {
                AskView view1 = (AskView) target;
                int defaultValue = AskView.defaultValue;
                p3_2.k(view1, "this$0");
                // `^= true` flips the flag. updateInputMode must follow, or the views keep showing
                // the old mode.
                view1.inputMode ^= true;
                view1.updateInputMode();
                return;
            }
            case 13: {
                SendView view1 = (SendView) target;
                int defaultBottomNavHeight = SendView.defaultBottomNavHeight;
                p3_2.k(view1, "this$0");
                view1.isVoiceMode ^= true;
                view1.updateInputMode();
                return;
            }
            case 14: {
                com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) target;
                int initFlag = com.google.android.material.datepicker.l_2.k0_3;
                picker.j();
                throw null;
            }
            case 15: {
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                // Without an attached EditText, the click is ignored and the icon is not
                // refreshed.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Empties the existing Editable in place; a null Editable is skipped, but
                        // the icon is still refreshed.
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 16:
                ((IconActionDelegate) target).onIconClick();
                return;
            case 17: {
                PasswordToggleDelegate holder = (PasswordToggleDelegate) target;
                TextView passwordField = holder.textView;
                if (passwordField != null) {
                    // The cursor is read before the transformation method is swapped, because
                    // swapping it can move the cursor. It is restored only when valid; TextView
                    // reports -1 when there is no selection.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView current = holder.textView;
                    // A masked field becomes plain text. Any other state, including a different
                    // transformation, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.textView.setTransformationMethod(null);
                    } else {
                        holder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder.textView.setSelection(selectionEnd);
                    }
                    // Icon state is refreshed last so it matches the new masking.
                    holder.refreshIconState();
                }
                return;
            }
            default:
                CustomCameraView.a((CustomCameraView) target, view);
                return;
        }
    }
}
