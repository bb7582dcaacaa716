package handlers;

import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.widget.SampleQuestionView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Click of one of the three sample questions: it asks that sample in its mode (0 the mathematics
 * sample, 1 the composition sample, 2 the general one; the order of the sample files).
 */
public final class SampleClickAction extends Lambda implements Function1 {
    public final SampleQuestionView view;
    public final int index;

    public SampleClickAction(SampleQuestionView view, int index) {
        super(1);
        this.view = view;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                SampleQuestionView.showSampleQuestion(this.view, QuestionMode.MATH);
                return Unit.INSTANCE;
            case 1:
                SampleQuestionView.showSampleQuestion(this.view, QuestionMode.COMPOSITION);
                return Unit.INSTANCE;
            default:
                SampleQuestionView.showSampleQuestion(this.view, QuestionMode.NORMAL);
                return Unit.INSTANCE;
        }
    }
}
