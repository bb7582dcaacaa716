package lambdas;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Merged lambda of the fragment's viewModels(): kind 5 the owner's creation extras (or the empty
 * ones), kind 6 the owner's factory (or the fragment's).
 */
public final class ViewModelOwnerFunction implements Function0<Object> {
    public final Fragment fragment;
    public final int kind;
    public final Lazy owner;

    public ViewModelOwnerFunction(Fragment fragment, int kind, Lazy owner) {
        this.fragment = fragment;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ViewModelStoreOwner store = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory defaults =
                store instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) store : null;
        if (kind == 5) {
            return defaults != null ? defaults.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
        return defaults != null ? defaults.getDefaultViewModelProviderFactory() : fragment.getDefaultViewModelProviderFactory();
    }
}
