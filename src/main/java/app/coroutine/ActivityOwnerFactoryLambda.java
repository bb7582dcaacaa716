/*
 * Provides either the activity's default ViewModelProvider factory or its ViewModelStore as a
 * no-argument Kotlin function. invoke chooses by kind. Even kinds from 0 to 18 go to getFactory.
 * Odd kinds from 1 to 17, and every kind outside 0 to 18, go to getStore. Inside getFactory and
 * getStore every case makes the same owner call, so only the split in invoke decides what comes
 * back.
 */
package app.coroutine;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerFactoryLambda extends Lambda implements Function0 {
    /**
     * Even values 0 to 18 yield the factory, and everything else yields the store. For example,
     * kind 19 falls to the default and returns the store. Kind -2 also returns the store, although
     * it is even, because no case matches it.
     */
    public final int kind;
    public final ComponentActivity owner;

    public ActivityOwnerFactoryLambda(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // The result type depends on kind. A caller must cast the returned Object to
        // ViewModelProvider.Factory or ViewModelStore according to the kind it built with, or the
        // cast fails at run time.
        switch (this.kind) {
            case 0:
                return getFactory();
            case 1:
                return getStore();
            case 2:
                return getFactory();
            case 3:
                return getStore();
            case 4:
                return getFactory();
            case 5:
                return getStore();
            case 6:
                return getFactory();
            case 7:
                return getStore();
            case 8:
                return getFactory();
            case 9:
                return getStore();
            case 10:
                return getFactory();
            case 11:
                return getStore();
            case 12:
                return getFactory();
            case 13:
                return getStore();
            case 14:
                return getFactory();
            case 15:
                return getStore();
            case 16:
                return getFactory();
            case 17:
                return getStore();
            case 18:
                return getFactory();
            default:
                return getStore();
        }
    }

    /**
     * Every branch returns the owner's default factory, so calling this directly with an odd kind
     * still yields a factory.
     */
    public final ViewModelProvider.Factory getFactory() {
        int kind = this.kind;
        ComponentActivity owner = this.owner;
        switch (kind) {
            case 0:
                return owner.getDefaultViewModelProviderFactory();
            case 2:
                return owner.getDefaultViewModelProviderFactory();
            case 4:
                return owner.getDefaultViewModelProviderFactory();
            case 6:
                return owner.getDefaultViewModelProviderFactory();
            case 8:
                return owner.getDefaultViewModelProviderFactory();
            case 10:
                return owner.getDefaultViewModelProviderFactory();
            case 12:
                return owner.getDefaultViewModelProviderFactory();
            case 14:
                return owner.getDefaultViewModelProviderFactory();
            case 16:
                return owner.getDefaultViewModelProviderFactory();
            default:
                return owner.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Every branch returns the owner's ViewModelStore, whatever the kind, including even kinds
     * when this is called directly.
     */
    public final ViewModelStore getStore() {
        int kind = this.kind;
        ComponentActivity owner = this.owner;
        switch (kind) {
            case 1:
                return owner.getViewModelStore();
            case 3:
                return owner.getViewModelStore();
            case 5:
                return owner.getViewModelStore();
            case 7:
                return owner.getViewModelStore();
            case 9:
                return owner.getViewModelStore();
            case 11:
                return owner.getViewModelStore();
            case 13:
                return owner.getViewModelStore();
            case 15:
                return owner.getViewModelStore();
            case 17:
                return owner.getViewModelStore();
            default:
                return owner.getViewModelStore();
        }
    }
}
