package events;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import logging.Logger;

/**
 * App event log for one application: each event is written with its parameters.
 */
public final class Analytics {
    private final String packageName;

    private Analytics(Context context) {
        this.packageName = context.getApplicationContext().getPackageName();
    }

    public void logEvent(String eventName, Bundle params) {
        Logger.log("%s event %s %s", packageName, eventName, params);
    }

    /** An event with its attributes, reported from the given screen. */
    public void logEvent(String eventName, Map<String, String> attributes, Context screen) {
        Logger.log("%s event %s %s from %s", packageName, eventName, attributes,
                screen != null ? screen.getClass().getSimpleName() : "app");
    }

    public static final class AnalyticsFactory {
        private static Analytics instance;

        private AnalyticsFactory() {
        }

        public static synchronized Analytics getInstance(Context context) {
            if (instance == null) {
                instance = new Analytics(context);
            }
            return instance;
        }
    }
}
