package app.task;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by two screens, told apart by kind: 3 is the photo-search screen, 4 the
 * privacy screen. The five views are in the order of the screen's constructor call.
 */
public final class HttpCall {
    public final int kind;
    public final ConstraintLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    public HttpCall(ConstraintLayout root, View firstView, View secondView, View thirdView, View fourthView,
                    View fifthView, int kind) {
        this.kind = kind;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
