package X0;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A binding shared by small layouts: a root and three child views in the layout's id order. Kind
 * 13 is the discover item (desc, icon, title).
 */
public final class MessageController {
    public final View rootView;
    public final View secondary;
    public final View tertiary;
    public final View quaternary;
    public final int kind;

    public MessageController(View rootView, View secondary, View tertiary, View quaternary, int kind) {
        this.rootView = rootView;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return (ConstraintLayout) this.rootView;
    }
}
