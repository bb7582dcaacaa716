/*
 * Checks that an order created but never paid appears on the 全部 tab as 待支付 and not on the second
 * tab. The test logs in, creates a WeChat Pay VIP purchase directly through ApiService, opens
 * MyOrdersActivity and waits, through the fragment lookup helpers, for each tab's OrderFragment to
 * load.
 */
package com.ai.tutor.member;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.tutor.R;
import com.ai.tutor.model.PayProduct;
import com.ai.tutor.model.req.UserPurchaseReq;
import com.ai.tutor.ui.activity.MyOrdersActivity;
import com.ai.tutor.ui.fragment.OrderFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import config.ServerConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TutorServer;
import viewmodel.OrderViewModel;

/** The orders: an unpaid VIP order is listed under 全部 and not under 已付款. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {
    @Test
    public void anUnpaidOrderShowsUnderAllOnly() throws Exception {
        MemberTestSupport.login(TutorServer.start(), "13600136000");
        // Creating the purchase without paying leaves the order unpaid.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> ApiClient.apiService.purchase(
                new UserPurchaseReq("vip", List.of(new PayProduct("vip_month")), "WECHAT_PAY"),
                ServerConfig.getInstance().token(), c));
        // visible() attaches the window, so the ViewPager2 lays out and creates the first tab's
        // fragment.
        MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class).setup().visible().get();
        TabLayout tabs = orders.findViewById(R.id.tabLayout);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        ViewPager2 pager = orders.findViewById(R.id.viewPager);
        // listOf returns null until fragment f0 and its view exist; the wait also needs exactly
        // one row.
        MemberTestSupport.waitFor(() -> listOf(orders, 0) != null && listOf(orders, 0).getAdapter().getItemCount() == 1);
        RecyclerView all = listOf(orders, 0);
        // Exact 1080x1920 specs lay out the list, so its first row exists as a child view.
        all.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        all.layout(0, 0, 1080, 1920);
        assertEquals("待支付", ((TextView) all.getChildAt(0).findViewById(R.id.orderState)).getText().toString());
        // Switching without smooth scrolling makes the pager create fragment f1 on the next looper
        // idle.
        pager.setCurrentItem(1, false);
        // The fragment's orders LiveData stays null until its load finishes, so a non-null value
        // means the empty list is final.
        MemberTestSupport.waitFor(() -> fragment(orders, 1) != null && fragment(orders, 1).getView() != null
                && ((OrderViewModel) ((OrderFragment) fragment(orders, 1)).viewModel.getValue()).orders.getValue() != null);
        OrderFragment paid = (OrderFragment) fragment(orders, 1);
        // No rows, and the refresh layout is hidden.
        assertEquals(0, paid.adapter.getItemCount());
        assertEquals(View.GONE, paid.requireView().findViewById(R.id.refreshLayout).getVisibility());
    }

    private static Fragment fragment(MyOrdersActivity activity, int position) {
        // ViewPager2 tags each fragment "f" plus its position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private static RecyclerView listOf(MyOrdersActivity activity, int position) {
        Fragment fragment = fragment(activity, position);
        // Returns null while the fragment or its view is missing, so the wait conditions can poll
        // it safely.
        return fragment == null || fragment.getView() == null ? null : fragment.requireView().findViewById(R.id.recyclerView);
    }
}
