/*
 * Restarts the history list from its first page when a refresh is triggered. It sets the
 * activity's page back to 1 and empties its items. It clears the no-more-data mark that
 * HistoryDataHandler sets on the last page and re-enables load-more. Only after these resets does
 * it call fetchHistory.
 */
package app.coroutine;

import com.ai.tutor.databinding.ActivityHistoryBinding;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.ai.tutor.ui.widget.BounceSmartRefreshLayout;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class HistoryRefreshListener implements OnRefreshListener {
    public final HistoryActivity activity;

    public HistoryRefreshListener(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout smartRefreshLayout) {
        p3_2.k(smartRefreshLayout, "refreshLayout");
        HistoryActivity historyActivity = this.activity;
        // page and items are reset before fetchHistory, so the result handler appends onto an
        // empty list rather than onto the old rows.
        historyActivity.page = 1;
        historyActivity.items.clear();
        ActivityHistoryBinding activityHistoryBinding = historyActivity.binding;
        if (activityHistoryBinding == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        ((BounceSmartRefreshLayout) activityHistoryBinding.refreshLayout).setNoMoreData(false);
        ActivityHistoryBinding activityHistoryBinding2 = historyActivity.binding;
        if (activityHistoryBinding2 == null) {
            p3_2.v0("mBinding");
            throw null;
        }
        BounceSmartRefreshLayout bounceSmartRefreshLayout = (BounceSmartRefreshLayout) activityHistoryBinding2.refreshLayout;
        bounceSmartRefreshLayout.setEnableLoadMore(true);
        historyActivity.fetchHistory();
    }
}
