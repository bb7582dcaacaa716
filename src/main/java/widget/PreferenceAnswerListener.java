/*
 * Callback that receives the option the user picks. It replaces the question's answer with a
 * one-element list holding that option, so picking again overwrites the answer instead of adding
 * to it.
 */
package widget;

import com.ai.tutor.model.resp.PreferenceQaResp;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A chosen option becomes the question's one answer. */
public final class PreferenceAnswerListener implements Function1<String, Unit> {
    public final PreferenceQaResp qaResp;

    public PreferenceAnswerListener(PreferenceQaResp qaResp) {
        this.qaResp = qaResp;
    }

    @Override
    public Unit invoke(String option) {
        qaResp.setAnswer(Collections.singletonList(option));
        return Unit.INSTANCE;
    }
}
