package android.support.v4.media;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the splash consent layout (kind 4): root, agree, icon, content, disagree, the
 * scrolling area, the privacy text and the title.
 */
public final class b_2 implements ViewBinding {
    public final ConstraintLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final int kind;

    public b_2(ConstraintLayout root, View agree, View icon, View content, View disagree, View scroll, View privacy,
            View title, int kind) {
        this.b = root;
        this.c = agree;
        this.d = icon;
        this.e = content;
        this.f = disagree;
        this.g = scroll;
        this.h = privacy;
        this.i = title;
        this.kind = kind;
    }

    /** The root view. */
    public final ConstraintLayout a() {
        return b;
    }

    @Override
    public View getRoot() {
        return b;
    }
}
