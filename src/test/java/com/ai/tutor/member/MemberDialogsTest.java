/*
 * Tests the member dialogs, each shown on a bare AppCompatActivity host. Every test puts a
 * Parcelable params object into the dialog's arguments Bundle under that dialog's key, shows it
 * with showSafely, then inspects or clicks its views and checks the host's fragment manager or
 * started intents. Collector records what the preference dialog posts on the default EventBus.
 */
package com.ai.tutor.member;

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
import dialogs.PreferenceParams;
import widget.PreferenceQuestionView;
import com.ai.tutor.model.ModifyPreferenceEntity;
import com.ai.tutor.model.event.ModifyPreferenceEvent;
import com.ai.tutor.model.resp.PreferenceQaResp;
import com.ai.tutor.model.resp.PreferenceQuestionResp;
import com.ai.tutor.ui.dialog.PreferenceDialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import k1.VipDialogParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The dialogs on a host screen. */
@RunWith(RobolectricTestRunner.class)
public class MemberDialogsTest {
    public static final class Collector {
        final List<Object> posted = new ArrayList<>();

        @Subscribe
        public void on(ModifyPreferenceEvent event) {
            posted.add(event.getQaResp());
        }
    }

    /**
     * setup() brings the host to resumed, so dialogs can be added to its fragment manager.
     */
    private static AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void guideVipShowsItsMessageAndLeadsToTheVipCenterClosingTheHost() {
        AppCompatActivity host = host();
        GuideVipDialog guide = new GuideVipDialog();
        Bundle args = new Bundle();
        // With type 6501 the dialog shows its message, and its button starts VipCenterActivity and
        // finishes the host.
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
        // With type 1 the dialog does not stay: after the looper idles no fragment carries the
        // tag.
        args.putParcelable("guide_vip_dialog_params", new GuideVipParams(1, "x"));
        guide.setArguments(args);
        guide.showSafely(host, "guide");
        ShadowLooper.idleMainLooper();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("guide"));

        ExitPlainDialog exit = new ExitPlainDialog();
        AppCompatActivity exitHost = host();
        exit.showSafely(exitHost, "exit");
        // The negative button dismisses the exit dialog.
        exit.requireView().findViewById(R.id.negative).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(exitHost.getSupportFragmentManager().findFragmentByTag("exit"));
    }

    @Test
    public void confirmPayShowsThePlanPricesInYuan() {
        ConfirmPayVipDialog confirm = new ConfirmPayVipDialog();
        Bundle args = new Bundle();
        // The shown price "19.90" is 1990 divided by 100; 1010 is 3000 minus 1990.
        args.putParcelable("confirm_pay_vip_dialog_params", new VipDialogParams(new VipPlanResp("vip_month", "月卡", 3000, 1990, 1010, 0L)));
        confirm.setArguments(args);
        confirm.showSafely(host(), "confirm");
        assertEquals("19.90", ((TextView) confirm.requireView().findViewById(R.id.priceBig)).getText().toString());
        assertEquals("支付 19.90 元", ((TextView) confirm.requireView().findViewById(R.id.pay)).getText().toString());
    }

    @Test
    public void preferenceRowsLabelTheQuestionAndConfirmPostsTheChosenAnswer() {
        // The current answer is 三年级; the question offers 三年级 and 四年级.
        PreferenceQaResp qa = new PreferenceQaResp("a1", "u", "q1", List.of("三年级"));
        ModifyPreferenceEntity grade = new ModifyPreferenceEntity(
                new PreferenceQuestionResp("q1", "你的年级", "single", List.of("三年级", "四年级")), qa);
        Collector subscriber = new Collector();
        EventBus.getDefault().register(subscriber);
        PreferenceDialog dialog = new PreferenceDialog();
        Bundle args = new Bundle();
        args.putParcelable("preference_dialog_params", new PreferenceParams(List.of(grade)));
        dialog.setArguments(args);
        dialog.showSafely(host(), "preference");
        PreferenceQuestionView row = (PreferenceQuestionView) ((ViewGroup) dialog.requireView().findViewById(R.id.preferenceRows)).getChildAt(0);
        // The row title drops the "你的" from the question text 你的年级, leaving 年级.
        assertEquals("年级", ((TextView) row.binding.titleView).getText().toString());
        RecyclerView options = (RecyclerView) row.binding.optionList;
        // Exact specs of 1000x200 make the RecyclerView create its option views; child 1 is 四年级.
        options.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 1000, 200);
        options.getChildAt(1).performClick();
        // The positive button posts a ModifyPreferenceEvent; EventBus delivers to a default-mode
        // subscriber on the posting thread, so posted is filled by the time the click returns.
        dialog.requireView().findViewById(R.id.positive).performClick();
        // The default bus is shared by the whole process, so the collector is unregistered once
        // the post is made.
        EventBus.getDefault().unregister(subscriber);
        assertEquals(List.of(qa), subscriber.posted);
        // The posted response is the same qa object, and its answer now holds the option clicked.
        assertEquals(List.of("四年级"), qa.getAnswer());
    }
}
