/*
 * A single shared Function1 that casts its argument to View and returns Unit with no other effect;
 * SettingsFragment pairs it with the collect item.
 */
package app.camera.scan;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyClickAction extends Lambda implements Function1 {
    public static final EmptyClickAction INSTANCE = new EmptyClickAction(1);

    public EmptyClickAction(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;
        return Unit.INSTANCE;
    }
}
