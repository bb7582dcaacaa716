/*
 * Checks that a BottomNavigationView built from an empty attribute set has four tabs, and that
 * clicking the third tab selects it and reports position 2 once. A second click on the already
 * selected tab reports nothing, while setCurrentItem(0) reports 0 and deselects the tab, whose
 * title then takes a different colour.
 */
package com.ai.tutor.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lx.business.widget.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import base.BaseApplication;
import bottomnav.BottomNavigationItemView;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BottomNavigationTest {
    @Test
    public void clickSelectsTheTabAndTellsItsPosition() {
        Context context = RuntimeEnvironment.getApplication();
        BottomNavigationView nav = new BottomNavigationView(context, Robolectric.buildAttributeSet().build());
        List<Integer> selected = new ArrayList<>();
        // Each reported position is appended, so the list shows both the order and the number of
        // callbacks.
        nav.setOnItemSelectedListener(item -> selected.add(item.getPosition()));

        assertEquals(4, nav.getChildCount());
        BottomNavigationItemView discover = (BottomNavigationItemView) nav.getChildAt(2);
        assertEquals("发现", discover.binding.title.getText().toString());

        discover.performClick();
        assertEquals(List.of(2), selected);
        assertTrue(discover.isSelected());
        // The selected title colour is compared with the colour that resource id resolves to in
        // this context.
        assertEquals(context.getColor(2131034148), discover.binding.title.getCurrentTextColor());

        // A click on the tab that is already selected must not call the listener again, so the
        // list stays [2].
        discover.performClick();
        assertEquals(List.of(2), selected);

        // Selecting by call also goes through the listener, which turns the list into [2, 0].
        nav.setCurrentItem(0);
        assertEquals(List.of(2, 0), selected);
        assertFalse(discover.isSelected());
        // Over the camera page the idle tabs take the camera-mode colour.
        assertEquals(context.getColor(2131034149), discover.binding.title.getCurrentTextColor());
    }
}
