/*
 * Produces, on each call, a view binding for the collect screen's empty or error state. Kind 0
 * uses the empty-state view stub, and any other kind uses the error-state stub. Each call reuses
 * the stub's already inflated view when one exists, inflates the stub only on first use, and then
 * binds the resulting view.
 */
package app.coroutine;

import android.view.View;

import com.ai.tutor.ui.activity.CollectActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.lx.business.widget.ViewStubCompat;

import binding.ActivityCollectBinding;
import com.ai.tutor.databinding.EmptyStateBinding;
import com.ai.tutor.databinding.ErrorStateBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CollectNetworkViewLambda extends Lambda implements Function0 {
    public final int kind;
    public final CollectActivity activity;

    public CollectNetworkViewLambda(CollectActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CollectActivity activity = this.activity;
        switch (kind) {
            case 0: {
                ActivityCollectBinding binding = activity.mBinding;
                // The activity's binding must be set before this runs. If it is null, the call
                // ends by throwing instead of returning a binding.
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ViewStubCompat networkEmptyVs = (ViewStubCompat) binding.networkEmptyVs;
                p3_2.j(networkEmptyVs, "networkEmptyVs");
                View inflatedView = networkEmptyVs.getInflatedView();
                // Checking getInflatedView first means a later call binds the same view again
                // instead of inflating the stub twice. For example, the first call inflates, and
                // the second returns a new binding over that same view.
                return EmptyStateBinding.bind(inflatedView == null ? networkEmptyVs.inflate() : inflatedView);
            }
            default: {
                ActivityCollectBinding binding = activity.mBinding;
                if (binding == null) {
                    p3_2.v0("mBinding");
                    throw null;
                }
                ViewStubCompat networkErrorVs = (ViewStubCompat) binding.networkErrorVs;
                p3_2.j(networkErrorVs, "networkErrorVs");
                View inflatedView = networkErrorVs.getInflatedView();
                // The same reuse rule as the empty state, applied here to the error stub and
                // ErrorStateBinding.
                return ErrorStateBinding.bind(inflatedView == null ? networkErrorVs.inflate() : inflatedView);
            }
        }
    }
}
