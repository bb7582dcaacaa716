/*
 * Wraps another zero-argument function and calls it according to mode. Modes 0 and 1 call the
 * delegate, discard its result and return Unit, and both of their inner branches make the same
 * call. Any other mode returns the delegate's result cast to List, with the exception handling
 * below.
 */
package app.coroutine;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.jvm.internal.Lambda;

public final class SafeInvoker extends Lambda implements q4.a_2 {
    public final int mode;
    /**
     * Called exactly once per a() call, in every mode.
     */
    public final q4.a_2 delegate;

    public SafeInvoker(int i, q4.a_2 function0) {
        super(0);
        this.mode = i;
        this.delegate = function0;
    }

    @Override
    public final Object a() {
        Object unit = kotlin.Unit.INSTANCE;
        q4.a_2 function0 = this.delegate;
        int i = this.mode;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        function0.a();
                        break;
                    default:
                        function0.a();
                        break;
                }
                return unit;
            case 1:
                switch (i) {
                    case 0:
                        function0.a();
                        break;
                    default:
                        function0.a();
                        break;
                }
                return unit;
            default:
                try {
                    // A non-List result throws ClassCastException inside this try. That is not an
                    // SSLPeerUnverifiedException, so it is rethrown.
                    return (List) function0.a();
                } catch (Exception e) {
                    // the delegate may throw this checked exception without declaring it
                    if (e instanceof SSLPeerUnverifiedException) {
                        // A peer verification failure returns the empty list instead.
                        // Every other exception reaches the caller unchanged.
                        return kotlin.collections.CollectionsKt.emptyList();
                    }
                    throw e;
                }
        }
    }
}
