package W4;

import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the router SDK's entry (not served). b(application) keeps the application; find
 * resolves a route path to the activity whose manifest entry names it in a "route" meta-data.
 */
public final class d_2 {
    public static Application application;

    private d_2() {
    }

    /** The SDK's init. */
    public static void b(Application app) {
        application = app;
    }

    /** The activity that declares the path, or null when none does. */
    public static Class<?> find(Context context, String path) {
        Context ctx = application != null ? application : context.getApplicationContext();
        try {
            ActivityInfo[] activities = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA).activities;
            for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
                if (info.metaData != null && path.equals(info.metaData.getString("route"))) {
                    return Class.forName(info.name);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            return null;
        }
        return null;
    }
}
