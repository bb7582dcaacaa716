/*
 * One-argument Kotlin lambda bound to an ExplainActivity, with kind selecting the job. Kind 0
 * consumes a text-extraction Result, and kind 4 receives an answer Message to store and play.
 * Every other kind treats its argument as a clicked View and routes it to handleClick. Kinds 0 and
 * 4 therefore never reach handleClick, and every call returns Unit.
 */
package app.coroutine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.dialog.QuestionDialog;
import app.dialog.QuestionParams;
import app.tutor.explain.ExplainPlayManager;
import app.ui.explain.ViewActionRunnable;
import app.vision2.ActivityNavigator;

import com.ai.tutor.model.ExplainParams;
import com.ai.tutor.model.Message;
import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.model.SendQuestionEvent;
import com.ai.tutor.model.TextExtraction;
import com.ai.tutor.ui.activity.ExplainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import d4.Result;
import kotlin.Unit;

import q3.EventBus;

import events.EventPublisher;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import prefs.PreferenceStore;

import databinding.ExplainBinding;

public final class ExplainLambda extends Lambda implements Function1 {
    public final int kind;
    public final ExplainActivity activity;

    public ExplainLambda(ExplainActivity explainActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = explainActivity;
    }

    /**
     * Kind 1 leaves the screen, kind 2 stops typing, and kind 3 hides the long-click tips and
     * saves show_long_click_tips as false. Any remaining kind opens the question dialog. The view
     * itself is never read.
     */
    public final void handleClick(View view) {
        int i = this.kind;
        ExplainActivity activity = this.activity;
        switch (i) {
            case 1: {
                boolean typingEnabled = ExplainActivity.typingEnabled;
                // Screens opened through a scheme go to navigateHome instead of simply finishing.
                if (activity.launchedFromScheme) {
                    ActivityNavigator.navigateHome(activity);
                    return;
                }
                activity.finish();
                return;
            }
            case 2: {
                boolean typingEnabled = ExplainActivity.typingEnabled;
                activity.stopTyping();
                return;
            }
            case 3: {
                // The preference is written before mBinding is checked, so the flag is saved even
                // when a null binding ends the call in throw null.
                PreferenceStore.INSTANCE.getEdit().putBoolean("show_long_click_tips", false).apply();
                ExplainBinding viewBinding = activity.mBinding;
                if (viewBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                View root = (LinearLayout) viewBinding.longClickTips.root;
                p3_2.j(root, "getRoot(...)");
                // 8 is View.GONE, so the tips also stop taking layout space.
                root.setVisibility(8);
                return;
            }
            default: {
                ExplainParams params = activity.mParams;
                if (params == null) {
                    p3_2.v0("mParams");
                    throw null;
                }
                Message questionMessage = params.getQuestionMessage();
                // The dialog receives the question message through its arguments bundle under
                // "question_dialog_params".
                QuestionParams questionParams = new QuestionParams(questionMessage);
                QuestionDialog dialog = new QuestionDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("question_dialog_params", questionParams);
                dialog.setArguments(bundle);
                // showNow commits immediately, which FragmentManager rejects once state is saved,
                // so the dialog is skipped when isStateSaved is true or I3_2.G(activity) returns
                // true. Any Throwable from showNow is caught and handed to p3_2.s instead of
                // propagating.
                if (!I3_2.G(activity) && !activity.getSupportFragmentManager().isStateSaved()) {
                    try {
                        dialog.showNow(activity.getSupportFragmentManager(), "QuestionDialog");
                    } catch (Throwable e) {
                        p3_2.s(e);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        int i = this.kind;
        ExplainActivity activity = this.activity;
        switch (i) {
            case 0: {
                Result result = (Result) obj;
                p3_2.g(result);
                Object value = result.value;
                // A null exception means success: the value is the extraction and is posted as a
                // MATH-mode SendQuestionEvent.
                Throwable error = Result.exceptionOf(value);
                if (error == null) {
                    TextExtraction extraction = (TextExtraction) value;
                    EventPublisher.getDefault().post(new SendQuestionEvent(QuestionMode.MATH, extraction));
                    return unit;
                }
                // A failure with a null or empty message falls back to the fixed error string. The
                // user is then sent home after the error action is posted.
                String message = error.getMessage();
                if (message == null) {
                    message = "";
                }
                if (message.length() == 0) {
                    message = "\u7f51\u8def\u9519\u8bef";
                }
                if (!p3_2.d("", message)) {
                    EventBus.instance.post(new ViewActionRunnable(9, message));
                }
                ActivityNavigator.navigateHome(activity);
                return unit;
            }
            case 1:
                handleClick((View) obj);
                return unit;
            case 2:
                handleClick((View) obj);
                return unit;
            case 3:
                handleClick((View) obj);
                return unit;
            case 4: {
                Message message = (Message) obj;
                if (message != null) {
                    ExplainParams params = activity.mParams;
                    if (params == null) {
                        p3_2.v0("mParams");
                        throw null;
                    }
                    // A null message is ignored. Otherwise mParams stores a clone as its answer,
                    // and the original goes to playAnswer with the activity's answerCallback.
                    params.setAnswerMessage(message.clone());
                    ExplainPlayManager.getInstance().playAnswer(message, activity.answerCallback);
                }
                return unit;
            }
            default:
                handleClick((View) obj);
                return unit;
        }
    }
}
