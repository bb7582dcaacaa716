/*
 * Inflates the history page and finds its seven child views by id, failing at once if any is
 * absent. It keeps them as typed fields next to the LinearLayout root. inflate calls bind, which
 * looks each id up under the root and casts each view by its index in the ids array.
 */
package com.ai.tutor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.tutor.R;
import com.ai.tutor.ui.widget.BounceSmartRefreshLayout;
import com.lx.business.widget.BaseTitleBar;
import com.lx.business.widget.ViewStubCompat;

/**
 * Binding of R.layout.activity_history: the title bar over a multiple-state layout whose children
 * are the loading view, the empty and error stubs, and the refresh layout holding the list.
 */
public final class ActivityHistoryBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout multipleStateLayout;
    public final ViewStubCompat networkEmptyVs;
    public final ViewStubCompat networkErrorVs;
    public final View pageLoading;
    public final RecyclerView recyclerView;
    public final BounceSmartRefreshLayout refreshLayout;
    public final BaseTitleBar titleBar;

    /**
     * Private, so instances come only from bind, after it has checked that every view is present.
     */
    private ActivityHistoryBinding(LinearLayout root, FrameLayout multipleStateLayout, ViewStubCompat networkEmptyVs,
            ViewStubCompat networkErrorVs, View pageLoading, RecyclerView recyclerView,
            BounceSmartRefreshLayout refreshLayout, BaseTitleBar titleBar) {
        this.root = root;
        this.multipleStateLayout = multipleStateLayout;
        this.networkEmptyVs = networkEmptyVs;
        this.networkErrorVs = networkErrorVs;
        this.pageLoading = pageLoading;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the root itself, for
        // example with setContentView.
        return bind(inflater.inflate(R.layout.activity_history, null, false));
    }

    public static ActivityHistoryBinding bind(View view) {
        // Each id's position here is the index the constructor call below reads back:
        // multipleStateLayout at 0 through titleBar at 6. A new view must go in at the same place
        // in both lists.
        int[] ids = {R.id.multipleStateLayout, R.id.networkEmptyVs, R.id.networkErrorVs, R.id.pageLoading,
                R.id.recyclerView, R.id.refreshLayout, R.id.titleBar};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The message gives the missing id's full resource name, such as
                // com.ai.tutor:id/titleBar, and no binding is returned.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivityHistoryBinding((LinearLayout) view, (FrameLayout) views[0], (ViewStubCompat) views[1],
                (ViewStubCompat) views[2], views[3], (RecyclerView) views[4], (BounceSmartRefreshLayout) views[5],
                (BaseTitleBar) views[6]);
    }
}
