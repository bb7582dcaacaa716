package logging;

import log.DefaultLogger;

/** App-wide log settings: the logger that log output goes through (set once by App.onCreate). */
public final class LogConfig {
    public static DefaultLogger logger;

    private LogConfig() {
    }

    /** Logs through the configured logger; nothing is written before App sets one. */
    public static void log(int priority, String tag, String message) {
        DefaultLogger current = logger;
        if (current != null) {
            current.log(priority, tag, message);
        }
    }
}
