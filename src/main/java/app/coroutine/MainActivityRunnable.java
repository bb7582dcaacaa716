package app.coroutine;

import com.ai.tutor.ui.activity.MainActivity;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.gyf.immersionbar.b_2;
import com.gyf.immersionbar.f_2;
import com.gyf.immersionbar.k_2;

/**
 * Work posted for MainActivity. Mode 0 configures the immersion bar directly, and the other modes
 * call initImmersionBar.
 */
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
                f_2 bar = k_2.a.a(mainActivity);
                p3_2.j(bar, "this");
                bar.i();
                b_2 params = bar.x;
                // The three fields are changed after i() and before d(), so d() runs with all of
                // them set.
                params.s = false;
                b_2 params2 = bar.x;
                params2.w = false;
                params2.h = 0.0f;
                bar.d();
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
