/*
 * Builds PersonalCenterVipView and ShapeSvgaImageView directly inside a bare AppCompatActivity, so
 * only the widgets themselves are exercised and no screen layout is involved. The VIP card gets
 * two VipInfoResp states in turn on the same instance, which checks that a later setVipInfo call
 * overwrites the texts from an earlier one.
 */
package com.ai.tutor.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.ai.tutor.R;
import com.ai.tutor.model.resp.VipInfoResp;
import com.ai.tutor.ui.activity.VipCenterActivity;
import com.ai.tutor.ui.widget.PersonalCenterVipView;
import com.ai.tutor.ui.widget.ShapeSvgaImageView;
import android.graphics.drawable.GradientDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.appcompat.app.AppCompatActivity;

/** The VIP card: its texts follow the VIP state, and its action opens the VIP center. */
@RunWith(RobolectricTestRunner.class)
public class VipCardTest {
    @Test
    public void vipCardFollowsTheStateAndOpensTheVipCenter() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PersonalCenterVipView card = new PersonalCenterVipView(host, null);
        TextView status = card.findViewById(R.id.vip_status);
        TextView action = card.findViewById(R.id.vip_action);
        // The days value 2.46 must be shown as 2.5, so the card rounds to one decimal place.
        card.setVipInfo(new VipInfoResp("u", 1, "", 2.46, VipInfoResp.STATE_AVAILABLE));
        assertEquals("2.5天到期", status.getText().toString());
        assertEquals("立即续费", action.getText().toString());
        // Switching to STATE_NEVER_BOUGHT with zero days must replace the expiry text set above.
        card.setVipInfo(new VipInfoResp("u", 0, "", 0, VipInfoResp.STATE_NEVER_BOUGHT));
        assertEquals("暂未开通", status.getText().toString());
        // The action still opens VipCenterActivity in this state. The intent is read from the host
        // activity because the card was created with that activity as its context.
        action.performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shapeSvgaViewGetsItsRoundBackgroundOnLayout() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ShapeSvgaImageView view = new ShapeSvgaImageView(host, null);
        // An exact 100 by 100 measure and layout give the view its size before the background is
        // read. A corner radius of 50, half the side, makes the shape a full circle.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 100);
        assertEquals(50f, ((GradientDrawable) view.getBackground()).getCornerRadius(), 0.01f);
    }
}
