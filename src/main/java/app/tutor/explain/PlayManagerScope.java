/*
 * Supplies each play manager's coroutine scope, each named after its manager through
 * CoroutineName. The five constants differ only in kind, and a() and createScope switch on it.
 */
package app.tutor.explain;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

/**
 * kind picks the scope name. Every a() call builds a new scope, so the managers keep the result in
 * a kotlin.Lazy and read it through getValue.
 */
public final class PlayManagerScope extends kotlin.jvm.internal.Lambda implements q4.a_2 {
    /**
     * Kinds 0 to 4 in this order. ExplainPlayManager reads EXPLAIN_PLAY_MANAGER. StreamPlayManager
     * reads HISTORY_MSG_PLAY_MANAGER, so its coroutines carry the name HistoryMsgPlayManager.
     */
    public static final PlayManagerScope ANSWER_MANAGER = new PlayManagerScope(0);
    public static final PlayManagerScope ASK_PLAY_MANAGER = new PlayManagerScope(1);
    public static final PlayManagerScope EXPLAIN_PLAY_MANAGER = new PlayManagerScope(2);
    public static final PlayManagerScope HISTORY_MSG_PLAY_MANAGER = new PlayManagerScope(3);
    public static final PlayManagerScope STREAM_PLAY_MANAGER = new PlayManagerScope(4);
    public final int kind;

    public PlayManagerScope(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return createScope();
            case 1:
                return createScope();
            case 2:
                return createScope();
            case 3:
                return createScope();
            default:
                return createScope();
        }
    }

    /**
     * Combines p3_2.a() with a CoroutineName through p3_2.c0 and wraps the result with I3_2.a. Any
     * kind above 3, not just 4, gets the StreamPlayManager name.
     */
    public final kotlinx.coroutines.CoroutineScope createScope() {
        switch (kind) {
            case 0:
                return I3_2.a(p3_2.c0(p3_2.a(), new kotlinx.coroutines.CoroutineName("AnswerManager")));
            case 1:
                return I3_2.a(p3_2.c0(p3_2.a(), new kotlinx.coroutines.CoroutineName("AskPlayManager")));
            case 2:
                return I3_2.a(p3_2.c0(p3_2.a(), new kotlinx.coroutines.CoroutineName("ExplainPlayManager")));
            case 3:
                return I3_2.a(p3_2.c0(p3_2.a(), new kotlinx.coroutines.CoroutineName("HistoryMsgPlayManager")));
            default:
                return I3_2.a(p3_2.c0(p3_2.a(), new kotlinx.coroutines.CoroutineName("StreamPlayManager")));
        }
    }
}
