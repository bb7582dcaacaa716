/*
 * Forwards a refresh layout's pull-to-refresh and load-more events to the orders fragment, which
 * holds the work to run as two callbacks.
 */
package refresh;

import androidx.annotation.NonNull;

import com.ai.tutor.ui.fragment.OrderFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.functions.Function0;

/** Pull to refresh and load more of a paged list (kind 2: the orders page). */
public final class RefreshListener implements OnRefreshLoadMoreListener {
    public final int kind;
    public final OrderFragment fragment;

    public RefreshListener(int kind, OrderFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The callback is read from the fragment on each event and run as a Function0. The layout
     * passed in is not used.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        ((Function0) fragment.refreshCallback.getValue()).invoke();
    }

    /**
     * Works like onRefresh, but runs the fragment's load-more callback.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        ((Function0) fragment.loadMoreCallback.getValue()).invoke();
    }
}
