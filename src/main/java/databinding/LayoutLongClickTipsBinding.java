/*
 * Wraps an existing view as the tip bar's binding, cast to LinearLayout in bind(), and hands it
 * back through getRoot().
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/** View binding of layout_long_click_tips (the explain page's tip bar, included as tipBar). */
public final class LayoutLongClickTipsBinding implements ViewBinding {
    public final LinearLayout root;

    private LayoutLongClickTipsBinding(LinearLayout root) {
        this.root = root;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * A null view throws NullPointerException with the message "rootView". A view that is not a
     * LinearLayout throws ClassCastException at the cast.
     */
    public static LayoutLongClickTipsBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutLongClickTipsBinding((LinearLayout) view);
    }
}
