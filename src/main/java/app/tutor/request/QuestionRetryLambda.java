package app.tutor.request;

import com.ai.tutor.model.QuestionMode;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

import d4.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import dialogs.Logger2;
import q4.Function2;
import w3.ErrorResult;

public final class QuestionRetryLambda extends SuspendLambda implements Function2 {

    public Object result;
    /**
     * The number of retries still allowed; each retry passes this value minus one.
     */
    public final int $requestAttempts;
    public final int $subjectId;
    public final int $targetId;
    public final String $photoName;
    public final QuestionMode mode;
    public final QuestionViewModel viewModel;

    public QuestionRetryLambda(int requestAttempts, QuestionViewModel questionViewModel, int subjectId, int targetId, String photoName, QuestionMode questionMode, Continuation continuation) {
        super(2, continuation);
        this.$requestAttempts = requestAttempts;
        this.viewModel = questionViewModel;
        this.$subjectId = subjectId;
        this.$targetId = targetId;
        this.$photoName = photoName;
        this.mode = questionMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        QuestionRetryLambda questionRetryLambda = new QuestionRetryLambda(this.$requestAttempts, this.viewModel, this.$subjectId, this.$targetId, this.$photoName, this.mode, continuation);
        questionRetryLambda.result = obj;
        return questionRetryLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QuestionRetryLambda) create((ErrorResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        p3_2.u0(obj);
        ErrorResult error = (ErrorResult) this.result;
        int attempts = this.$requestAttempts;
        // Retry while attempts remain, otherwise publish the failure.
        if (attempts >= 1) {
            // Each retry goes through showRandomHint, so it draws a new random hint and always
            // sends isBatch as false. If every retry fails and comes back here with the count it
            // was given, a start of 2 retries with 1, then with 0, and then publishes the error. A
            // start of 0 or less publishes at once.
            this.viewModel.showRandomHint(this.$subjectId, this.$targetId, this.$photoName, this.mode, false, attempts - 1);
        } else {
            String path = this.viewModel.imagePath;
            // A null imagePath skips the hide call but still publishes the error.
            if (path != null) {
                Logger2.hide(path);
            }
            // The same liveData also receives TextExtractionLambda's results, so observers get
            // either an extraction or this error.
            this.viewModel.liveData.postValue(new Result(p3_2.s(error)));
        }
        return Unit.INSTANCE;
    }
}
