package h1;

import androidx.fragment.app.FragmentActivity;

import com.ai.tutor.model.resp.VipPlanResp;

/** What a VIP payment's dialogs need: the screen they show on and the plan being bought. */
public final class DialogExtraInfo {
    public final FragmentActivity activity;
    public final VipPlanResp plan;

    public DialogExtraInfo(FragmentActivity activity, VipPlanResp plan) {
        this.activity = activity;
        this.plan = plan;
    }
}
