/*
 * Reads the installed package's versionCode through the PackageManager and returns it as a decimal
 * string. If the package name is not found, it logs the exception and returns an empty string.
 */
package app.vision;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import remote.LogHelper;

public abstract class AppVersionUtils {
    public static final LogHelper LOGGER = new LogHelper("CommonUtils");

    public static String getAppVersionCode(Context context) {
        String code = "";
        try {
            code = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch ( PackageManager.NameNotFoundException e) {
            String message = "Exception thrown when trying to get app version ".concat(e.toString());
            LogHelper logger = LOGGER;
            // 6 is Android's Log.ERROR priority. The check uses the helper's tag, but the message
            // is written under "CommonUtils" with the helper's prefix, if it has one.
            if (Log.isLoggable((String) logger.tag, 6)) {
                String prefix = (String) logger.prefix;
                Log.e("CommonUtils", prefix != null ? prefix.concat(message) : message);
            }
        }
        return code;
    }
}
