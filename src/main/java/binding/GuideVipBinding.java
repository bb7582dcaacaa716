/*
 * Holds views its caller has already found: a root, three children, and two ints kept as given.
 * Nothing here inflates or looks up views, so each field is exactly what the constructor received,
 * null included.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of the VIP guide dialog's layout: its button, message and picture. */
public final class GuideVipBinding {
    public final ConstraintLayout root;
    public final View primaryButton;
    public final View labelText;
    public final View image;
    public final int flags;
    public final int kind;

    public GuideVipBinding(ConstraintLayout root, View primaryButton, View labelText, View image, int flags, int kind) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.labelText = labelText;
        this.image = image;
        this.flags = flags;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
