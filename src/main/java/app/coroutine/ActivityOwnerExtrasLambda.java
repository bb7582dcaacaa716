/*
 * Supplies the activity's default view-model creation extras as a no-argument Kotlin function. In
 * both switches every case and the default return owner.getDefaultViewModelCreationExtras(), so
 * the kind never changes the result. invoke simply forwards to getCreationExtras.
 */
package app.coroutine;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerExtrasLambda extends Lambda implements Function0 {
    /**
     * Has no effect on the result. Values 0 to 8 and any other value, negative ones included, all
     * reach the same call.
     */
    public final int kind;
    public final ComponentActivity owner;

    public ActivityOwnerExtrasLambda(ComponentActivity owner, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getCreationExtras();
            case 1:
                return getCreationExtras();
            case 2:
                return getCreationExtras();
            case 3:
                return getCreationExtras();
            case 4:
                return getCreationExtras();
            case 5:
                return getCreationExtras();
            case 6:
                return getCreationExtras();
            case 7:
                return getCreationExtras();
            case 8:
                return getCreationExtras();
            default:
                return getCreationExtras();
        }
    }

    /**
     * Nothing is cached: each call asks the owner again, so repeated calls each go back to the
     * activity.
     */
    public final CreationExtras getCreationExtras() {
        int kind = this.kind;
        ComponentActivity owner = this.owner;
        switch (kind) {
            case 0:
                return owner.getDefaultViewModelCreationExtras();
            case 1:
                return owner.getDefaultViewModelCreationExtras();
            case 2:
                return owner.getDefaultViewModelCreationExtras();
            case 3:
                return owner.getDefaultViewModelCreationExtras();
            case 4:
                return owner.getDefaultViewModelCreationExtras();
            case 5:
                return owner.getDefaultViewModelCreationExtras();
            case 6:
                return owner.getDefaultViewModelCreationExtras();
            case 7:
                return owner.getDefaultViewModelCreationExtras();
            case 8:
                return owner.getDefaultViewModelCreationExtras();
            default:
                return owner.getDefaultViewModelCreationExtras();
        }
    }
}
