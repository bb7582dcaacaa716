package dispatch;

import kotlin.jvm.functions.Function1;

/**
 * Runnable that hands one value to a callback when run, typically after being posted to the main
 * thread. kind only tells the posting sites apart; every kind invokes the callback once.
 */
public final class DispatchTask implements Runnable {
    public final Function1 callback;
    public final int kind;
    public final Object value;

    public DispatchTask(Function1 callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        callback.invoke(value);
    }
}
