/*
 * Starts CollectActivity and checks that the loading view shows first. After one second of
 * main-looper time, the empty-state stub must be inflated with its message and the loading view
 * hidden.
 */
package com.ai.tutor.mainpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ai.tutor.ui.activity.CollectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The favourites screen (a manifest screen): loading, then its empty state. */
@RunWith(RobolectricTestRunner.class)
public class CollectScreenTest {
    @Test
    public void showsLoadingThenTheEmptyState() {
        // setup() drives the activity through create, start and resume before the first assert.
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class).setup().get();
        assertEquals(View.VISIBLE, collect.mBinding.pageLoading.getVisibility());

        // Advances the main looper's clock by one second, so the loading work must complete within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A stub binding's getInflatedView is only non-null once the stub has been inflated, so
        // this also checks that the empty state was inflated.
        View empty = collect.mBinding.networkEmptyVs.getInflatedView();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, collect.mBinding.pageLoading.getVisibility());
        assertEquals("暂无收藏内容～", ((TextView) empty.findViewById(com.ai.tutor.R.id.messageText)).getText().toString());
    }
}
