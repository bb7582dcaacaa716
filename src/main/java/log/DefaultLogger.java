package log;

import android.util.Log;

/**
 * Writes log lines to the platform log. Lines below the minimum priority are dropped; the value
 * given at construction is added to Log.VERBOSE, so 0 keeps every line.
 */
public final class DefaultLogger {
    public final int minPriority;

    public DefaultLogger(int level) {
        this.minPriority = Log.VERBOSE + level;
    }

    public void log(int priority, String tag, String message) {
        if (priority >= minPriority) {
            Log.println(priority, tag, message);
        }
    }
}
