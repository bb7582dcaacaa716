package handlers;

import android.app.Activity;
import android.text.Editable;
import android.view.View;

import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.MainActivity;
import com.ai.tutor.ui.widget.SendView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import text.StringUtils;

/**
 * Clicks of the chat input bar. Action 0 sends the typed text to the bar's callback and clears the
 * field; 1, 2 and 3 (the mathematics, general and composition items) switch the main screen to the
 * camera in that question mode, as the discover page's items do.
 */
public final class SendViewClickAction extends Lambda implements Function1 {
    public final SendView sendView;
    public final int action;

    public SendViewClickAction(SendView sendView, int action) {
        super(1);
        this.sendView = sendView;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SendView sendView = this.sendView;
        switch (this.action) {
            case 0: {
                Editable text = sendView.binding.inputMsg.getText();
                String question = String.valueOf(text != null ? StringUtils.trim(text) : "");
                // Whitespace only is not a question; the button is dimmed then anyway.
                if (question.length() > 0 && sendView.callback != null) {
                    sendView.callback.onSendText(question);
                    if (text != null) {
                        text.clear();
                    }
                    sendView.updateSendButton();
                }
                return Unit.INSTANCE;
            }
            case 1:
                dispatch(QuestionMode.MATH);
                return Unit.INSTANCE;
            case 2:
                dispatch(QuestionMode.NORMAL);
                return Unit.INSTANCE;
            default:
                dispatch(QuestionMode.COMPOSITION);
                return Unit.INSTANCE;
        }
    }

    /** Only a bar on the main screen can switch it; elsewhere the item does nothing. */
    private void dispatch(QuestionMode mode) {
        Activity activity = I3_2.h0(this.sendView);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).dispatchQuestionMode(mode);
        }
    }
}
