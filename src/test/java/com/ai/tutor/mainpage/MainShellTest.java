/*
 * Checks MainActivity's tab shell. A @Before method logs in, opens the main screen through Session
 * and keeps the pager and the bottom navigation. The tab helper clicks a navigation child and
 * idles the main looper so the pager and its fragments settle before each assert. The tests cover
 * page switching together with the status-bar icon flag, the selected tab surviving recreation,
 * and Discover items sending the pager back to the camera page in a chosen mode.
 */
package com.ai.tutor.mainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.ai.tutor.model.QuestionMode;
import com.ai.tutor.ui.activity.MainActivity;
import com.lx.business.widget.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.camera.scan.CameraFragment;
import app.camera.scan.DiscoverFragment;

/** The main screen, opened by a saved login: tabs switch pages, Discover sets the camera's mode. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    private MainActivity main;
    private ViewPager2 pager;
    private BottomNavigationView nav;

    @Before
    public void openMain() throws Exception {
        Session.logIn();
        main = Session.openMain();
        pager = (ViewPager2) main.binding.pager;
        nav = (BottomNavigationView) main.binding.bottomNav;
    }

    private void tab(int position) {
        // Navigation children are in tab order, so the child at a position selects the page at
        // that position.
        nav.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark icons on a light bar, so a set bit means dark
     * icons.
     */
    private boolean darkStatusIcons() {
        return (main.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Test
    public void tabsSwitchThePagesAndTheStatusBarIsLightOnlyOverTheCamera() {
        // The order 3, 1, 2, 0 visits every tab once and ends on the camera page; only position 0
        // expects the flag to be clear.
        for (int position : new int[]{3, 1, 2, 0}) {
            tab(position);
            assertEquals(position, pager.getCurrentItem());
            assertEquals(position != 0, darkStatusIcons());
        }
    }

    @Test
    public void aRecreatedScreenKeepsTheSelectedTab() {
        // A controller of its own is needed because recreate() works on an ActivityController;
        // main and nav are replaced so tab() acts on this instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        nav = (BottomNavigationView) main.binding.bottomNav;
        tab(3);
        // recreate() destroys the screen and builds a new one from the saved state; the idle lets
        // the restored page settle.
        MainActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, ((ViewPager2) again.binding.pager).getCurrentItem());
        assertTrue(((BottomNavigationView) again.binding.bottomNav).getChildAt(3).isSelected());
    }

    @Test
    public void aDiscoverItemOpensTheCameraInItsMode() {
        tab(2);
        // ViewPager2 tags its fragments "f" plus their position: f2 exists after the tab click,
        // and f0 was shown first.
        DiscoverFragment discover = (DiscoverFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
        CameraFragment camera = (CameraFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        ((View) discover.mBinding.itemComposition).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Discover item moves the pager to page 0 and sets the camera's type view to the
        // composition mode.
        assertEquals(0, pager.getCurrentItem());
        assertEquals(QuestionMode.COMPOSITION, camera.binding.typeView.getCurrentMode());

        // The first click left the pager on the camera page, so the Discover page is selected
        // again before its next item is clicked.
        tab(2);
        ((View) discover.mBinding.itemGeneral).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(QuestionMode.NORMAL, camera.binding.typeView.getCurrentMode());
    }
}
