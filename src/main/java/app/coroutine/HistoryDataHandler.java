/*
 * Reacts to history loading on the history screen in two modes. Mode 0 takes a Result from a fetch
 * and ends the refresh and load-more animations. It then shows the empty state, or appends the
 * page's records to the activity's accumulated items list and hands that list to the adapter. On a
 * failure with no rows loaded yet, it shows the error state and attaches a mode 1 handler to it.
 * Mode 1 is that retry action: it passes another id to I3_2.c0 and calls fetchHistory again. The
 * page field and items list are shared with HistoryRefreshListener, which resets both before a
 * first-page fetch.
 */
package app.coroutine;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.tutor.databinding.ActivityHistoryBinding;
import com.ai.tutor.databinding.EmptyStateBinding;
import com.ai.tutor.databinding.ErrorStateBinding;
import com.ai.tutor.model.HistoryResp;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.ai.tutor.ui.widget.BounceSmartRefreshLayout;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.I3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d4.Result;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class HistoryDataHandler extends Lambda implements q4.l_2 {
    /**
     * 0 handles a fetch result and any other value is the retry click. The argument type differs
     * by mode: Result for mode 0, View for the others.
     */
    public final int mode;
    public final HistoryActivity activity;

    public HistoryDataHandler(HistoryActivity historyActivity, int i) {
        super(1);
        this.mode = i;
        this.activity = historyActivity;
    }

    @Override
    public final Object i(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.mode;
        HistoryActivity historyActivity = this.activity;
        switch (i) {
            case 0:
                Result event = (Result) obj;
                ActivityHistoryBinding activityHistoryBinding = historyActivity.binding;
                if (activityHistoryBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ((BounceSmartRefreshLayout) activityHistoryBinding.refreshLayout).finishRefresh();
                ActivityHistoryBinding activityHistoryBindingForLoad = historyActivity.binding;
                if (activityHistoryBindingForLoad == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                SmartRefreshLayout refreshLayout = (BounceSmartRefreshLayout) activityHistoryBindingForLoad.refreshLayout;
                // finish load-more, keeping the animation at least 300 ms after it started
                refreshLayout.finishLoadMore();
                // A null event stops here, after the two finish calls, and changes no other state.
                if (event != null) {
                    Object value = event.value;
                    // A null from Result.exceptionOf is treated as success, and the raw value is
                    // then cast to HistoryResp.
                    Throwable exceptionOf = Result.exceptionOf(value);
                    ArrayList arrayList = historyActivity.items;
                    if (exceptionOf == null) {
                        HistoryResp historyResp = (HistoryResp) value;
                        // An empty page shows the empty state even when earlier pages are loaded.
                        // In that case items keeps the rows it already holds.
                        if (historyResp.getHistory().isEmpty()) {
                            ActivityHistoryBinding activityHistoryBinding2 = historyActivity.binding;
                            if (activityHistoryBinding2 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            FrameLayout multipleStateLayout = (FrameLayout) activityHistoryBinding2.multipleStateLayout;
                            p3_2.j(multipleStateLayout, "multipleStateLayout");
                            I3_2.c0(multipleStateLayout, 2131231210);
                            ((EmptyStateBinding) historyActivity.emptyStateLazy.getValue()).messageText.setText("暂无历史记录～");
                        } else {
                            // page is taken from the response, not incremented here.
                            historyActivity.page = historyResp.getCurrentPage();
                            ActivityHistoryBinding activityHistoryBinding3 = historyActivity.binding;
                            if (activityHistoryBinding3 == null) {
                                p3_2.v0("mBinding");
                                throw null;
                            }
                            FrameLayout multipleStateLayout2 = (FrameLayout) activityHistoryBinding3.multipleStateLayout;
                            p3_2.j(multipleStateLayout2, "multipleStateLayout");
                            I3_2.c0(multipleStateLayout2, 2131231319);
                            // Rows are appended, not replaced, so items grows with each load-more
                            // until a refresh clears it. setItems receives the whole accumulated
                            // list every time.
                            arrayList.addAll(historyResp.getHistory());
                            historyActivity.adapter.setItems(arrayList);
                            // On the last page the refresh layout gets setNoMoreData(true).
                            // Starting over calls setNoMoreData(false).
                            if (historyResp.getCurrentPage() == historyResp.getTotalPages()) {
                                ActivityHistoryBinding activityHistoryBinding4 = historyActivity.binding;
                                if (activityHistoryBinding4 == null) {
                                    p3_2.v0("mBinding");
                                    throw null;
                                }
                                ((BounceSmartRefreshLayout) activityHistoryBinding4.refreshLayout).setNoMoreData(true);
                            }
                        }
                    } else if (arrayList.isEmpty()) {
                        ActivityHistoryBinding activityHistoryBinding5 = historyActivity.binding;
                        if (activityHistoryBinding5 == null) {
                            p3_2.v0("mBinding");
                            throw null;
                        }
                        FrameLayout multipleStateLayout3 = (FrameLayout) activityHistoryBinding5.multipleStateLayout;
                        p3_2.j(multipleStateLayout3, "multipleStateLayout");
                        I3_2.c0(multipleStateLayout3, 2131231211);
                        ErrorStateBinding errorStateBinding = (ErrorStateBinding) historyActivity.errorStateLazy.getValue();
                        ConstraintLayout root = errorStateBinding.getRoot();
                        p3_2.j(root, "getRoot(...)");
                        // The error root and a new mode 1 handler go to I3_2.a0. Mode 1 is the
                        // retry branch below.
                        I3_2.a0(root, new HistoryDataHandler(historyActivity, 1));
                    }
                }
                return unit;
            default:
                // The clicked view is not used. Unlike the refresh listener, this branch leaves
                // page and items untouched before calling fetchHistory.
                View view = (View) obj;
                ActivityHistoryBinding activityHistoryBinding6 = historyActivity.binding;
                if (activityHistoryBinding6 == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                FrameLayout multipleStateLayout4 = (FrameLayout) activityHistoryBinding6.multipleStateLayout;
                p3_2.j(multipleStateLayout4, "multipleStateLayout");
                I3_2.c0(multipleStateLayout4, 2131231214);
                historyActivity.fetchHistory();
                return unit;
        }
    }
}
