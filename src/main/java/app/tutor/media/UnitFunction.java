/*
 * A function with no arguments that does nothing and returns Unit. INSTANCE is a shared ready-made
 * copy built with arity 0.
 */
package app.tutor.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitFunction extends Lambda implements Function0 {
    public static final UnitFunction INSTANCE = new UnitFunction(0);

    public UnitFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
