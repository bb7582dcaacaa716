/*
 * A single shared instance serves as a Function0; each invoke returns a new result from I3_2.a,
 * built over p3_2.c0 of p3_2.a() and a CoroutineName "MessageManager", and invoke itself caches
 * nothing.
 */
package app.chat;

import kotlinx.coroutines.CoroutineName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;

// Builds the coroutine scope used by the message manager.
public final class MessageManagerLazy extends Lambda implements Function0 {
    public static final MessageManagerLazy instance = new MessageManagerLazy(0);

    @Override
    public final Object invoke() {
        return I3_2.a(p3_2.c0(p3_2.a(), new CoroutineName("MessageManager")));
    }

    /**
     * Lambda takes the function's arity; the shared instance passes 0, matching Function0.
     */
    public MessageManagerLazy(int i) {
        super(i);
    }
}
