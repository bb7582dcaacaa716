package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeConfig (the library is not served).
 * Keeps the screen size and the adapt listener; once init has run, every created activity is
 * adapted: the listener is told before and after, and when a design width is set the activity's
 * density is scaled so that the screen is that many dp wide.
 */
public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private onAdaptListener listener;
    private int screenWidth;
    private int screenHeight;
    private int designWidthInDp;
    private boolean initialized;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener listener) {
        this.listener = listener;
        return this;
    }

    public onAdaptListener getOnAdaptListener() {
        return listener;
    }

    public AutoSizeConfig setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public AutoSizeConfig setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    /** The library does this from its own provider at start; here the application calls it. */
    public AutoSizeConfig init(Application application) {
        if (initialized) {
            return this;
        }
        initialized = true;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    /** Adapts one activity's density to the design width, telling the listener around it. */
    public void adapt(Activity activity) {
        onAdaptListener current = listener;
        if (current != null) {
            current.onAdaptBefore(activity, activity);
        }
        if (designWidthInDp > 0 && screenWidth > 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            float fontScale = metrics.scaledDensity / metrics.density;
            float density = (float) screenWidth / designWidthInDp;
            metrics.density = density;
            metrics.densityDpi = (int) (density * 160);
            metrics.scaledDensity = density * fontScale;
        }
        if (current != null) {
            current.onAdaptAfter(activity, activity);
        }
    }
}
