/*
 * Continuation frame for ExplainPlayer.streamAnswer, with fields holding its locals (tutor,
 * context, both messages, response) across suspension.
 */
package app.tutor.explain;

import android.content.Context;

public final class ResumeContinuation extends suspension.ContinuationImpl {
    public app.tutor.explain.ExplainPlayer tutor;
    public android.content.Context context;
    public com.ai.tutor.model.Message question;
    public com.ai.tutor.model.Message answer;
    public com.ai.tutor.model.RetrieveMessageResp response;
    public Object result;
    public int label;
    public final ExplainPlayer owner;

    public ResumeContinuation(app.tutor.explain.ExplainPlayer owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored and the top bit of label set before streamAnswer is called again
        // with null for every argument except this frame.
        this.label |= Integer.MIN_VALUE;
        return app.tutor.explain.ExplainPlayer.streamAnswer(this.owner, (Context) null, (com.ai.tutor.model.Message) null, (com.ai.tutor.model.Message) null, (com.ai.tutor.model.RetrieveMessageResp) null, this);
    }
}
