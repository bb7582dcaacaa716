package holders;

import android.view.View;

/** Binding of a frame that holds one child view (kind 15: ShapeSvgaImageView's SVGA view). */
public final class ChildViewHolder {
    public final View root;
    public final int kind;
    public final View child;

    public ChildViewHolder(View root, int kind, View child) {
        this.root = root;
        this.kind = kind;
        this.child = child;
    }
}
