package analytics;

import android.content.Context;

/**
 * Hands out the one page-analytics instance of the process, bound to the application context.
 */
public final class AnalyticsFactory {
    private static Analytics instance;

    private AnalyticsFactory() {
    }

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            instance = new Analytics(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    // Other names the screens use for the same instance.
    public static Analytics getLogger(Context context) {
        return getInstance(context);
    }

    public static Analytics create(Context context) {
        return getInstance(context);
    }

    public static Analytics getAnalyticsService(Context context) {
        return getInstance(context);
    }
}
