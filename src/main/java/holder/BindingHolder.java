package holder;

import android.view.View;

/** A binding of a layout with one bound child: kind 17 is the question dialog (allQuestion). */
public final class BindingHolder {
    public final View root;
    public final View secondary;
    public final int kind;

    public BindingHolder(View root, View secondary, int kind) {
        this.root = root;
        this.secondary = secondary;
        this.kind = kind;
    }
}
