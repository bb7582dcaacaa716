package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lx.business.widget.BaseTitleBar;
import com.lx.business.widget.ViewStubCompat;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.activity_collect (the favourites screen): the title bar over a
 * multiple-state layout holding the loading view, the empty and error stubs and the refreshable
 * list. kind is the merged binding's layout kind (0 for this screen).
 */
public final class ActivityCollectBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout multipleStateLayout;
    public final ViewStubCompat networkEmptyVs;
    public final ViewStubCompat networkErrorVs;
    public final View pageLoading;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final BaseTitleBar titleBar;
    public final int kind;

    public ActivityCollectBinding(LinearLayout root, FrameLayout multipleStateLayout, ViewStubCompat networkEmptyVs,
            ViewStubCompat networkErrorVs, View pageLoading, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            BaseTitleBar titleBar, int kind) {
        this.root = root;
        this.multipleStateLayout = multipleStateLayout;
        this.networkEmptyVs = networkEmptyVs;
        this.networkErrorVs = networkErrorVs;
        this.pageLoading = pageLoading;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
