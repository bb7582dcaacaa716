/*
 * Inflates the activity_my_orders layout and keeps typed references to its title bar, tab strip
 * and pager. Instances come only from inflate, whose private constructor finds the three children
 * once.
 */
package b1;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.tutor.R;
import com.google.android.material.tabs.TabLayout;
import com.lx.business.widget.BaseTitleBar;

/** Binding of R.layout.activity_my_orders: the title bar, the tabs and the pager under them. */
public final class GuideVipBinding implements ViewBinding {
    public final LinearLayout root;
    public final BaseTitleBar titleBar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private GuideVipBinding(LinearLayout root) {
        this.root = root;
        titleBar = root.findViewById(R.id.titleBar);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public static GuideVipBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and without attaching, so the caller must add the
        // root to a window or container itself.
        return new GuideVipBinding((LinearLayout) inflater.inflate(R.layout.activity_my_orders, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
