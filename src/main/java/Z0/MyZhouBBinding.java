/*
 * Inflates the my-zhoub screen and caches its title bar, state container, list, refresh layout and
 * two stubs as fields. inflate casts the root to LinearLayout, so a layout with another root type
 * fails with ClassCastException; child lookups use findViewById and leave a field null if its id
 * is absent.
 */
package Z0;

import android.view.LayoutInflater;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ai.tutor.R;
import com.lx.business.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding of R.layout.activity_my_zhoub: title bar over a state layout holding the stubs and the list. */
public final class MyZhouBBinding implements ViewBinding {
    public final LinearLayout root;
    public final BaseTitleBar titleBar;
    public final FrameLayout multipleStateLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Holds the stub itself; once a ViewStub is inflated it is removed from the tree, so this
     * reference no longer points at the view shown.
     */
    public final ViewStub emptyStub;
    public final ViewStub errorStub;

    private MyZhouBBinding(LinearLayout root) {
        this.root = root;
        titleBar = root.findViewById(R.id.titleBar);
        multipleStateLayout = root.findViewById(R.id.multipleStateLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        emptyStub = root.findViewById(R.id.emptyStub);
        errorStub = root.findViewById(R.id.errorStub);
    }

    public static MyZhouBBinding inflate(LayoutInflater inflater) {
        return new MyZhouBBinding((LinearLayout) inflater.inflate(R.layout.activity_my_zhoub, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
