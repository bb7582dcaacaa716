/*
 * Sets up the system bars for MainActivity, chosen by mode. Mode 0 builds an ImmersionBar for the
 * activity with a transparent status bar, dark status bar font off, dark navigation icons off and
 * navigation alpha 0. It then applies this with init(). Mode 1 and every other mode call the
 * activity's own initImmersionBar instead.
 */
package app.coroutine;

import com.ai.tutor.ui.activity.MainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;

public final class MainActivityRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityRunnable(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = MainActivity.REQUEST_CODE_TAB;
                p3_2.k(mainActivity, "this$0");
                // The settings are only applied by init() at the end of this branch.
                ImmersionBar bar = ImmersionBar.with(mainActivity);
                p3_2.j(bar, "this");
                bar.transparentStatusBar();
                BarParams params = bar.getBarParams();
                // The three fields are changed after transparentStatusBar() and before init(), so
                // init() runs with all of them set.
                params.statusBarDarkFont = false;
                BarParams params2 = bar.getBarParams();
                params2.navigationBarDarkIcon = false;
                // A 0.0f alpha leaves the navigation bar with no opacity.
                params2.navigationBarAlpha = 0.0f;
                bar.init();
                return;
            case 1:
                int i3 = MainActivity.REQUEST_CODE_TAB;
                p3_2.k(mainActivity, "this$0");
                mainActivity.initImmersionBar();
                return;
            default:
                int i4 = MainActivity.REQUEST_CODE_TAB;
                p3_2.k(mainActivity, "this$0");
                mainActivity.initImmersionBar();
                return;
        }
    }
}
