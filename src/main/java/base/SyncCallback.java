package base;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A block handed to a request that runs the wrapped block when the request is done (MainActivity
 * gives RunSequenceTask the re-send of the latest question this way).
 */
public final class SyncCallback implements Function0<Unit> {
    public final int kind;
    public final Function0 block;

    public SyncCallback(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Unit invoke() {
        block.invoke();
        return Unit.INSTANCE;
    }
}
