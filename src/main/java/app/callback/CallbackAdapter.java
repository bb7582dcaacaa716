package app.callback;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Success callback of a request whose answer carries nothing the caller needs. Kind 3 (feedback
 * upload): the answer is dropped and the caller's block runs.
 */
public final class CallbackAdapter extends Lambda implements Function1 {
    public final int kind;
    public final Function0 block;

    public CallbackAdapter(int kind, Function0 block) {
        super(1);
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object answer) {
        switch (this.kind) {
            case 3:
                this.block.invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CallbackAdapter kind " + this.kind + " has no block");
        }
    }
}
