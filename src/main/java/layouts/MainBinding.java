package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the main screen's layout (activity_main): the bottom navigation and the page pager.
 * The last two values are the layout's view count and flags, kept as given.
 */
public final class MainBinding {
    public final ConstraintLayout rootView;
    public final View bottomNav;
    public final View pager;
    public final int viewCount;
    public final int flags;

    public MainBinding(ConstraintLayout rootView, View bottomNav, View pager, int viewCount, int flags) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.pager = pager;
        this.viewCount = viewCount;
        this.flags = flags;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
