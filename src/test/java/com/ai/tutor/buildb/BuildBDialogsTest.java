package com.ai.tutor.buildb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ai.tutor.R;
import com.ai.tutor.model.resp.VipPlanResp;
import com.ai.tutor.ui.activity.VipCenterActivity;
import com.ai.tutor.ui.dialog.ConfirmPayVipDialog;
import com.ai.tutor.ui.dialog.ExitPlainDialog;
import com.ai.tutor.ui.dialog.GuideVipDialog;

import dialog.GuideVipParams;
import k1.VipDialogParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Build B's dialogs on a host screen. */
@RunWith(RobolectricTestRunner.class)
public class BuildBDialogsTest {
    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void guideVipShowsItsMessageAndLeadsToTheVipCenterClosingTheHost() {
        AppCompatActivity host = host();
        GuideVipDialog guide = new GuideVipDialog();
        Bundle args = new Bundle();
        args.putParcelable("guide_vip_dialog_params", new GuideVipParams(6501, "会员已过期，请续费"));
        guide.setArguments(args);
        guide.showSafely(host, "guide");
        assertEquals("会员已过期，请续费", ((TextView) guide.requireView().findViewById(R.id.message)).getText().toString());
        guide.requireView().findViewById(R.id.guide_vip_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void guideVipOfAnotherTypeAndExitDialogStayClosedOrClose() {
        AppCompatActivity host = host();
        GuideVipDialog guide = new GuideVipDialog();
        Bundle args = new Bundle();
        args.putParcelable("guide_vip_dialog_params", new GuideVipParams(1, "x"));
        guide.setArguments(args);
        guide.showSafely(host, "guide");
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("guide"));

        ExitPlainDialog exit = new ExitPlainDialog();
        AppCompatActivity exitHost = host();
        exit.showSafely(exitHost, "exit");
        exit.requireView().findViewById(R.id.negative).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(exitHost.getSupportFragmentManager().findFragmentByTag("exit"));
    }

    @Test
    public void confirmPayShowsThePlanPricesInYuan() {
        ConfirmPayVipDialog confirm = new ConfirmPayVipDialog();
        Bundle args = new Bundle();
        args.putParcelable("confirm_pay_vip_dialog_params", new VipDialogParams(new VipPlanResp("vip_month", "月卡", 3000, 1990, 1010, 0L)));
        confirm.setArguments(args);
        confirm.showSafely(host(), "confirm");
        assertEquals("19.90", ((TextView) confirm.requireView().findViewById(R.id.priceBig)).getText().toString());
        assertEquals("支付 19.90 元", ((TextView) confirm.requireView().findViewById(R.id.pay)).getText().toString());
    }
}
