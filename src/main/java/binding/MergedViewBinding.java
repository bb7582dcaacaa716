package binding;

import android.view.View;

/**
 * Binding shared by two layouts (kind 1 pay_vip_result_dialog, kind 2 the orders page): the root
 * and six views in the order the constructor takes them.
 */
public final class MergedViewBinding {
    public final View root;
    /** The dialog's close button; the page's state layout. */
    public final View closeOrStateLayout;
    /** The dialog's message; the page's empty stub. */
    public final View message;
    /** The dialog's icon; the page's error stub. */
    public final View icon;
    /** The dialog's negative button; the page's loading stub. */
    public final View negative;
    /** The dialog's positive button; the page's list. */
    public final View positiveOrRecycler;
    /** The dialog's title; the page's refresh layout. */
    public final View titleOrRefreshLayout;
    public final int kind;

    public MergedViewBinding(View root, View a, View b, View c, View d, View e, View f, int kind) {
        this.root = root;
        this.closeOrStateLayout = a;
        this.message = b;
        this.icon = c;
        this.negative = d;
        this.positiveOrRecycler = e;
        this.titleOrRefreshLayout = f;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        return (T) root;
    }
}
