package callback;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import logging.LogConfig;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;

/**
 * AutoSize's adapt listener (set by App): before each screen is adapted it gives AutoSize that
 * screen's current size, so a rotated screen is adapted to its new width; afterwards it logs it.
 */
public final class DialogCallback implements onAdaptListener {
    @Override
    public void onAdaptBefore(Object target, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AutoSizeConfig.getInstance().setScreenWidth(metrics.widthPixels);
        AutoSizeConfig.getInstance().setScreenHeight(metrics.heightPixels);
    }

    @Override
    public void onAdaptAfter(Object target, Activity activity) {
        LogConfig.log(Log.DEBUG, "AutoSize", target.getClass().getName() + " adapted");
    }
}
