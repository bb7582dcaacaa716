package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** Merged lifecycle-ktx lambda; kind 7: the view model store of the lazily found owner. */
public final class Z_2 implements Function0<ViewModelStore> {
    public final int kind;
    public final Lazy owner;

    public Z_2(int kind, Lazy owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public ViewModelStore invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
