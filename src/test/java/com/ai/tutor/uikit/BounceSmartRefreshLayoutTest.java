/*
 * Drives BounceSmartRefreshLayout.overSpinner directly and records the spinner targets it asks the
 * refresh kernel to animate to. layout(...) builds a 500x1000 layout around one RecyclerView and
 * replaces mKernel with a proxy. It also writes the state, the spinner offset and header and
 * footer heights of 120 and 150 into SmartRefreshLayout's private fields. Each test then reads
 * spins to see which overSpinner calls animated and to what offset.
 */
package com.ai.tutor.uikit;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.ui.widget.BounceSmartRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BounceSmartRefreshLayoutTest {
    /**
     * JUnit makes a new instance for every test method, so this list starts empty in each test.
     */
    private final List<Integer> spins = new ArrayList<>();

    private BounceSmartRefreshLayout layout(RefreshState state, int spinner) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BounceSmartRefreshLayout layout = new BounceSmartRefreshLayout(context, null);
        RecyclerView list = new RecyclerView(context);
        layout.addView(list);
        // Called by hand because the layout is not inflated from XML, so the child setup that
        // follows inflation still runs.
        layout.onFinishInflate();
        layout.layout(0, 0, 500, 1000);
        set(layout, "mKernel", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RefreshKernel.class}, (proxy, method, args) -> {
                    // Only animSpinner is recorded, by its first argument (the target offset);
                    // every other kernel call does nothing and returns null.
                    if (method.getName().equals("animSpinner")) {
                        spins.add((Integer) args[0]);
                    }
                    return null;
                }));
        set(layout, "mState", state);
        set(layout, "mSpinner", spinner);
        set(layout, "mHeaderHeight", 120);
        set(layout, "mFooterHeight", 150);
        return layout;
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField does not search superclasses, so the fields are looked up on
        // SmartRefreshLayout, where they are declared, rather than on the subclass.
        Field field = SmartRefreshLayout.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    @Test
    public void loadingBouncesBackOnlyAsFarAsTheListBottomAllows() throws Exception {
        BounceSmartRefreshLayout layout = layout(RefreshState.Loading, -300);
        // The first RecyclerView child is kept.
        layout.recyclerView.layout(0, 0, 500, 900);
        // The list ends at 900 in the 1000-tall layout and nothing is scrolled, so the -300 pull
        // settles at -150, the footer height.
        layout.overSpinner();
        layout.recyclerView.layout(0, 0, 500, 800);
        layout.scrollTo(0, 40);
        // With the list shrunk to end at 800 and the layout scrolled by 40, the same pull settles
        // at -40.
        layout.overSpinner();
        // A pull within the footer height is left alone.
        set(layout, "mSpinner", -100);
        layout.overSpinner();
        // Three calls give two spins, because the -100 pull lies within the 150 footer and starts
        // no animation.
        assertEquals(List.of(-150, -40), spins);
    }

    @Test
    public void refreshingSettlesAtTheHeaderHeight() throws Exception {
        // A spinner of 200, past the 120 header, animates back to 120.
        layout(RefreshState.Refreshing, 200).overSpinner();
        // A spinner of 60, already within the header, starts no animation.
        layout(RefreshState.Refreshing, 60).overSpinner();
        // A negative spinner of -20 while refreshing animates to 0.
        layout(RefreshState.Refreshing, -20).overSpinner();
        assertEquals(List.of(120, 0), spins);
    }
}
