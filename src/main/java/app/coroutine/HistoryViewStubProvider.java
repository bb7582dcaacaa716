/*
 * Supplies the history screen's empty-state and error-state bindings on demand from two view
 * stubs. Mode 0 uses networkEmptyVs and returns an EmptyStateBinding. Any other mode uses
 * networkErrorVs and returns an ErrorStateBinding. These are the same binding types that
 * HistoryDataHandler reads through emptyStateLazy and errorStateLazy.
 */
package app.coroutine;

import android.view.View;

import com.ai.tutor.databinding.ActivityHistoryBinding;
import com.ai.tutor.databinding.EmptyStateBinding;
import com.ai.tutor.databinding.ErrorStateBinding;
import com.ai.tutor.ui.activity.HistoryActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.business.widget.ViewStubCompat;

import kotlin.jvm.internal.Lambda;

public final class HistoryViewStubProvider extends Lambda implements q4.a_2 {
    /**
     * 0 selects the empty-state stub. Every other value selects the error-state stub.
     */
    public final int mode;
    public final HistoryActivity activity;

    public HistoryViewStubProvider(HistoryActivity historyActivity, int i) {
        super(0);
        this.mode = i;
        this.activity = historyActivity;
    }

    @Override
    public final Object a() {
        int i = this.mode;
        HistoryActivity historyActivity = this.activity;
        switch (i) {
            case 0:
                ActivityHistoryBinding activityHistoryBinding = historyActivity.binding;
                if (activityHistoryBinding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ViewStubCompat networkEmptyVs = (ViewStubCompat) activityHistoryBinding.networkEmptyVs;
                p3_2.j(networkEmptyVs, "networkEmptyVs");
                // A view already inflated from the stub is reused when getInflatedView returns it.
                // Only when that returns null does inflate() create it, so a second call does not
                // inflate again.
                View inflatedView = networkEmptyVs.getInflatedView();
                if (inflatedView == null) {
                    inflatedView = networkEmptyVs.inflate();
                }
                return EmptyStateBinding.bind(inflatedView);
            default:
                ActivityHistoryBinding activityHistoryBinding2 = historyActivity.binding;
                if (activityHistoryBinding2 == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ViewStubCompat networkErrorVs = (ViewStubCompat) activityHistoryBinding2.networkErrorVs;
                p3_2.j(networkErrorVs, "networkErrorVs");
                // Same reuse-or-inflate step as mode 0, applied to the error stub.
                View inflatedView2 = networkErrorVs.getInflatedView();
                if (inflatedView2 == null) {
                    inflatedView2 = networkErrorVs.inflate();
                }
                return ErrorStateBinding.bind(inflatedView2);
        }
    }
}
