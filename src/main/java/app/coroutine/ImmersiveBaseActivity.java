/*
 * Base activity whose onCreate may fix the screen orientation, then sets up ImmersionBar, then
 * installs a window-insets listener on the decor view. The ImmersionBar setup gives a transparent
 * status bar with dark text and dark navigation icons. initImmersionBar can be overridden, and
 * onInsetsChanged is an empty hook for subclasses.
 */
package app.coroutine;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.p3_2;
import com.gyf.immersionbar.OSUtils;

import androidx.core.graphics.Insets;
import listeners.WindowInsetsListener;
import androidx.core.view.ViewCompat;

public abstract class ImmersiveBaseActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    public void onInsetsChanged(Insets insets) {
    }

    public void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        p3_2.j(immersionBar, "this");
        immersionBar.transparentStatusBar();
        immersionBar.getBarParams().statusBarDarkFont = true;
        if (!OSUtils.isMIUI6Later()) {
            OSUtils.isFlymeOS4Later();
        }
        immersionBar.getBarParams().getClass();
        immersionBar.getBarParams().getClass();
        immersionBar.getBarParams().navigationBarDarkIcon = true;
        com.gyf.immersionbar.BarParams barParams;
        float alpha;
        // Devices below API 26 that are not MIUI 6 or later get navigation-bar alpha 0.2. All other
        // devices get 0.
        if (!OSUtils.isMIUI6Later() && Build.VERSION.SDK_INT < 26) {
            barParams = immersionBar.getBarParams();
            alpha = 0.2f;
        } else {
            barParams = immersionBar.getBarParams();
            barParams.getClass();
            alpha = 0.0f;
        }
        barParams.navigationBarAlpha = alpha;
        // init applies every setting made above, so any further bar setting has to come before
        // this call.
        immersionBar.init();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The value 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT. It is requested only when
        // p3_2.T returns false. Otherwise the orientation is left as the manifest or system sets
        // it.
        if (!p3_2.T()) {
            setRequestedOrientation(1);
        }
        initImmersionBar();
        View decorView = getWindow().getDecorView();
        // The listener is built with the value 17 and this activity. Attaching it through
        // ViewCompat on the decor view lets it receive the window's insets.
        WindowInsetsListener listener = new WindowInsetsListener(17, this);
        ViewCompat.setOnApplyWindowInsetsListener(decorView, listener);
    }
}
