/*
 * Sends a click to one of several behaviours chosen by an integer fixed at construction. The
 * behaviours are clearing a text field, forwarding to an icon handler, toggling password masking
 * while keeping the cursor in place, or passing the click to a camera view. Both values are stored
 * once and read on every click, so an instance keeps the same behaviour for its whole life.
 */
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
import capture.CameraSession;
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
 * The library listener cases (kinds 14-17 and the rest) that ClickDispatcher held, moved here
 * unchanged; out of the build (the libraries have their own). One click listener shared by many screens. `kind` picks the branch, and `target` must be the
 * type that branch casts to, or onClick throws ClassCastException. Any kind outside 0–17 treats
 * `target` as a CustomCameraView.
 */
public final class ClickDispatcherLibraryCases implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here. A target of the wrong type only shows up as a ClassCastException
     * when the first click reaches that branch's cast.
     */
    public ClickDispatcherLibraryCases(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 14: {
                com.google.android.material.datepicker.l_2 picker = (com.google.android.material.datepicker.l_2) target;
                int initFlag = com.google.android.material.datepicker.l_2.k0_3;
                picker.j();
                throw null;
            }
            case 15: {
                // The text is cleared only when the delegate has an EditText. refreshIconState
                // runs after the clear so the icon matches the now-empty field, and it still runs
                // when getText returns null.
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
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
                    // The cursor position is read before the transformation method is swapped, so
                    // the same position can be put back afterwards. A value of -1 (no selection)
                    // skips the restore.
                    int selectionEnd = passwordField.getSelectionEnd();
                    TextView current = holder.textView;
                    // A field masked by PasswordTransformationMethod becomes plain text. Any other
                    // state, including having no transformation method at all, becomes masked.
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.textView.setTransformationMethod(null);
                    } else {
                        holder.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder.textView.setSelection(selectionEnd);
                    }
                    holder.refreshIconState();
                }
                return;
            }
            // This branch covers every kind not listed above, so such kinds need a
            // CustomCameraView target.
            default:
                CustomCameraView.a((CustomCameraView) target, view);
                return;
        }
    }
}
