package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of a content dialog's layout (kind 2: the preference dialog): close button (secondView),
 * rows container (thirdView), positive button (firstView) and title (fourthView).
 */
public final class DialogContentBinding {
    public final ConstraintLayout root;
    public final View secondView;
    public final View thirdView;
    public final View firstView;
    public final View fourthView;
    public final int kind;

    public DialogContentBinding(ConstraintLayout root, View secondView, View thirdView, View firstView, View fourthView, int kind) {
        this.root = root;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.fourthView = fourthView;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
