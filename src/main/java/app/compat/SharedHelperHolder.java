/*
 * Keeps one process-wide SharedHelper, created lazily under the holder's lock so concurrent first
 * calls build only one.
 */
package app.compat;

import android.content.Context;

import shared.SharedHelper;

public final class SharedHelperHolder {
    public static final SharedHelperHolder INSTANCE = new SharedHelperHolder();
    public SharedHelper helper = null;

    public static SharedHelper getHelper(Context context) {
        SharedHelperHolder sharedHelperHolder = INSTANCE;
        SharedHelper helper;
        synchronized (sharedHelperHolder) {
            if (sharedHelperHolder.helper == null) {
                // The application context is preferred when present, so the long-lived helper does
                // not hold an activity. The context passed on later calls is ignored.
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                sharedHelperHolder.helper = new SharedHelper(applicationContext, 4, 0);
            }
            helper = sharedHelperHolder.helper;
        }
        return helper;
    }
}
