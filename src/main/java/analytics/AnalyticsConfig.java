package analytics;

/** Analytics settings; App turns on debug reporting at start. */
public final class AnalyticsConfig {
    public static boolean debugEnabled;

    private AnalyticsConfig() {
    }
}
