/*
 * Logs in against a TutorServer started for this test and opens VipCenterActivity. It then waits
 * for the plan list to be filled from the server, selects a plan and presses buy. The pay result
 * dialog is found by its fragment tag and checked for a failed result, the chosen plan and its
 * retry texts. Loading and paying do not finish inside setup() or performClick(), so each of these
 * steps is reached through MemberTestSupport.waitFor.
 */
package com.ai.tutor.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.R;
import com.ai.tutor.ui.activity.VipCenterActivity;
import com.ai.tutor.ui.dialog.VipPayResultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TutorServer;

/** The VIP center: the server's plans, and buying one ends unpaid (no WeChat here). */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
    @Test
    public void plansLoadAndBuyingEndsUnpaidWithRetry() throws Exception {
        MemberTestSupport.login(TutorServer.start(), "13700137000");
        VipCenterActivity vip = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        RecyclerView plans = vip.findViewById(R.id.vipPlanList);
        // The adapter may still be null when setup() returns, so it is null-checked before the two
        // plans are counted.
        MemberTestSupport.waitFor(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 2);
        // The plan tapped, here the second, is the one paid for.
        MemberTestSupport.waitFor(() -> plans.findViewHolderForAdapterPosition(1) != null);
        // findViewHolderForAdapterPosition returns null until the row is laid out, hence the wait
        // above. The item view is kept so that its name can be compared with the dialog's plan.
        android.view.View second = plans.findViewHolderForAdapterPosition(1).itemView;
        second.performClick();
        vip.findViewById(R.id.buy).performClick();
        MemberTestSupport.waitFor(() -> vip.getSupportFragmentManager().findFragmentByTag("VipPayResultDialog") != null);
        VipPayResultDialog dialog = (VipPayResultDialog) vip.getSupportFragmentManager().findFragmentByTag("VipPayResultDialog");
        // The dialog must carry the plan of the tapped second row, not the first plan, and must
        // report no success.
        assertFalse(dialog.dialogParams.success);
        assertEquals(((TextView) second.findViewById(R.id.planName)).getText().toString(), dialog.dialogParams.plan.getName());
        assertEquals("支付未完成", ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals("重试", ((TextView) dialog.requireView().findViewById(R.id.positive)).getText().toString());
    }
}
