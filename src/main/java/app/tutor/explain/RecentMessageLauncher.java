/*
 * Passes a Message to SaveRetrievedMessage in a coroutine only when the message is recent,
 * dropping older ones without any callback. The coroutine scope comes lazily from
 * PlayManagerScope.ANSWER_MANAGER on first use.
 */
package app.tutor.explain;

public final class RecentMessageLauncher {
    public static volatile RecentMessageLauncher instance;
    public static final listeners.ExplainLauncher limiter = new listeners.ExplainLauncher(20, 0);
    public final kotlin.Lazy scope;

    public RecentMessageLauncher() {
        app.tutor.explain.PlayManagerScope manager = app.tutor.explain.PlayManagerScope.ANSWER_MANAGER;
        this.scope = kotlin.LazyKt.lazy(manager);
    }

    public final void sendIfRecent(com.ai.tutor.model.Message message) {
        // createTime and currentTimeMillis are both milliseconds, so 3600000 is 60 × 60 × 1000: a
        // message 59 minutes old passes, one 61 minutes old does not, and a future createTime
        // gives a negative difference and passes.
        long createTime = message.getCreateTime();

        // Only messages created within the last hour are sent on.
        if (System.currentTimeMillis() - createTime <= 3600000L) {
            kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope.getValue();

            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> saveRetrievedMessage = (s, continuation) -> new app.tutor.explain.SaveRetrievedMessage(message).run(continuation);

            // The value returned by p3_2.V is discarded, and sendIfRecent returns nothing to the
            // caller.
            com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2.V(coroutineScope, kotlinx.coroutines.Dispatchers.getMain(), saveRetrievedMessage, 2);
        }
    }
}
