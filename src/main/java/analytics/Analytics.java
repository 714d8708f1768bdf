/*
 * Holds the current screen name and a map of user properties, and publishes each event onto the
 * event bus. All of the track, log and set variants delegate to pushEvent or setUserProperty, so
 * each pair behaves the same. Both pieces of state can be written and read from different threads.
 */
package analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import eventbus.EventBus;
import eventbus.TaggedEvent;

/**
 * Page analytics of the app: a PAGEVIEW event sets the current screen, user properties are kept by
 * name, and every pushed event goes to the event bus, which stamps it with the current screen.
 */
public class Analytics {
    public static final String PAGEVIEW = "PAGEVIEW";
    public static final String SCREEN_NAME = "screenName";

    private final Context context;
    /**
     * A ConcurrentHashMap rejects null keys and values, so setUserProperty throws
     * NullPointerException if the name or the value is null.
     */
    private final Map<String, String> userProperties = new ConcurrentHashMap<>();
    /**
     * This field is volatile so that a screen set by pushEvent on one thread is seen by
     * getScreenName on another. It stays null until the first PAGEVIEW that carries a screen name.
     */
    private volatile String screenName;

    public Analytics(Context context) {
        this.context = context;
    }

    public String getScreenName() {
        return screenName;
    }

    public void pushEvent(String type, Map<String, ?> properties, Activity activity) {
        // A null map counts as having no screen name. For example, type "pageview" with screenName
        // "Fixtures" sets the screen, because the type is compared without regard to case.
        Object name = properties != null ? properties.get(SCREEN_NAME) : null;
        if (PAGEVIEW.equalsIgnoreCase(type) && name != null) {
            // String.valueOf turns a non-string value such as 42 into "42".
            screenName = String.valueOf(name);
        }
        // Only the values are sent, in the map's iteration order. The keys are dropped, including
        // screenName. A null map gives an empty payload.
        ArrayList<Object> payload = properties != null ? new ArrayList<>(properties.values()) : new ArrayList<>();
        EventBus.getInstanceWithContext(this).publish(new TaggedEvent(type, payload));
    }

    // The screens of each version name the same push differently.
    public void trackEvent(String type, Map<String, ?> properties, Activity activity) {
        pushEvent(type, properties, activity);
    }

    public void trackEvent(String type, Map<String, ?> properties) {
        pushEvent(type, properties, null);
    }

    public void logEvent(String type, Map<String, ?> properties, Activity activity) {
        pushEvent(type, properties, activity);
    }

    public void logEvent(String type, Map<String, ?> properties) {
        pushEvent(type, properties, null);
    }

    public void trackScreen(String type, Map<String, ?> properties) {
        pushEvent(type, properties, null);
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void setUserAttribute(String name, String value) {
        setUserProperty(name, value);
    }

    public void setProperty(String name, String value) {
        setUserProperty(name, value);
    }

    public void setParam(String name, String value) {
        setUserProperty(name, value);
    }

    public String getUserProperty(String name) {
        return userProperties.get(name);
    }
}
