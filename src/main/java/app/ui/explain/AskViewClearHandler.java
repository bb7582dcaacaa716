/*
 * Click handler for AskView whose action is chosen by variant. Variant 0 sends the text typed into
 * askInput as a question: it hides the question container while remembering whether it was
 * visible, passes the trimmed text and that flag to AskView.sendQuestion, then clears the input
 * and updates the send button. Any other variant stops all streams.
 */
package app.ui.explain;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ai.tutor.ui.widget.AskView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import text.StringUtils;

public final class AskViewClearHandler extends Lambda implements Function1 {
    public final int variant;
    public final AskView askView;

    public AskViewClearHandler(AskView askView, int i) {
        super(1);
        this.variant = i;
        this.askView = askView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        View view = (View) obj;
        switch (this.variant) {
            case 0:
                AskView askView = this.askView;
                askView.scheduleScrollToBottom();
                LinearLayout linearLayout = (LinearLayout) askView.binding.askQuestionContainer;
                p3_2.j(linearLayout, "askQuestionContainer");
                // Visibility 0 is View.VISIBLE; the flag is read before the container is set to 8
                // (View.GONE), so it records the state the user saw.
                boolean z = linearLayout.getVisibility() == 0;
                LinearLayout linearLayout2 = (LinearLayout) askView.binding.askQuestionContainer;
                p3_2.j(linearLayout2, "askQuestionContainer");
                linearLayout2.setVisibility(8);
                EditText editText = (EditText) askView.binding.askInput;
                Editable text = editText.getText();
                // The text is read and sent before clear() is called, so the question is captured
                // before the input empties.
                AskView.sendQuestion(askView, String.valueOf(text != null ? StringUtils.trim(text) : null), z);
                Editable text2 = editText.getText();
                if (text2 != null) {
                    text2.clear();
                }
                askView.updateSendButton();
                return unit;
            default:
                // Every variant other than 0 comes here.
                this.askView.stopAllStreams();
                return unit;
        }
    }
}
