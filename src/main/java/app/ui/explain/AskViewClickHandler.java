/*
 * Click handler that sends a fixed question taken from string resources through an AskView.
 * Variant 0 sends continue_ask and any other variant sends explain_detail. Both follow the same
 * steps as typed input: schedule a scroll, record whether askQuestionContainer was visible, hide
 * it, call AskView.sendQuestion with the string and that flag, then refresh the send button.
 */
package app.ui.explain;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ai.tutor.R;
import com.ai.tutor.ui.widget.AskView;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AskViewClickHandler extends Lambda implements Function1 {
    public final int variant;
    public final AskView askView;
    public final Context context;

    public AskViewClickHandler(AskView askView, Context context, int i) {
        super(1);
        this.variant = i;
        this.askView = askView;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        View view = (View) obj;
        // The two branches differ only in which string resource they send.
        switch (this.variant) {
            case 0:
                AskView askView = this.askView;
                askView.scheduleScrollToBottom();
                LinearLayout linearLayout = (LinearLayout) askView.binding.askQuestionContainer;
                p3_2.j(linearLayout, "askQuestionContainer");
                // Visibility is read before the container is set to 8 (View.GONE), so sendQuestion
                // receives the state the user saw.
                boolean z = linearLayout.getVisibility() == 0;
                LinearLayout linearLayout2 = (LinearLayout) askView.binding.askQuestionContainer;
                p3_2.j(linearLayout2, "askQuestionContainer");
                linearLayout2.setVisibility(8);
                // The held context resolves the string, so the question text follows the app's
                // current resources.
                String string = this.context.getString(R.string.continue_ask);
                p3_2.j(string, "getString(...)");
                AskView.sendQuestion(askView, string, z);
                askView.updateSendButton();
                return unit;
            default:
                AskView askView2 = this.askView;
                askView2.scheduleScrollToBottom();
                LinearLayout linearLayout3 = (LinearLayout) askView2.binding.askQuestionContainer;
                p3_2.j(linearLayout3, "askQuestionContainer");
                boolean z2 = linearLayout3.getVisibility() == 0;
                LinearLayout linearLayout4 = (LinearLayout) askView2.binding.askQuestionContainer;
                p3_2.j(linearLayout4, "askQuestionContainer");
                linearLayout4.setVisibility(8);
                String string2 = this.context.getString(R.string.explain_detail);
                p3_2.j(string2, "getString(...)");
                AskView.sendQuestion(askView2, string2, z2);
                askView2.updateSendButton();
                return unit;
        }
    }
}
