/*
 * A no-argument callback that empties the activity's answer buffer and then shows that empty text
 * in the result view. Both mode branches, in invoke and in updateAnswerText, run the same steps,
 * so any mode gives the same result.
 */
package app.coroutine;

import com.ai.tutor.ui.activity.ExplainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import text.StringUtils;

public final class AnswerTextUpdater extends Lambda implements Function0 {

    public final ExplainActivity activity;
    public final int mode;
    public AnswerTextUpdater(ExplainActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        // Function0 callers expect a return value, so each branch hands back the Unit singleton
        // once the text is updated.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                updateAnswerText();
                return unit;
            default:
                updateAnswerText();
                return unit;
        }
    }

    public final void updateAnswerText() {
        switch (mode) {
            case 0: {
                ExplainActivity explainActivity = activity;
                // The buffer is cleared before setText, so resultText shows an empty string rather
                // than the previous answer.
                StringUtils.clear(explainActivity.answerBuilder);
                explainActivity.mBinding.resultText.setText(
                        explainActivity.answerBuilder.toString());
                return;
            }
            default: {
                ExplainActivity explainActivity = activity;
                StringUtils.clear(explainActivity.answerBuilder);
                explainActivity.mBinding.resultText.setText(
                        explainActivity.answerBuilder.toString());
                return;
            }
        }
    }
}
