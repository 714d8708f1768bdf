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
    private final Map<String, String> userProperties = new ConcurrentHashMap<>();
    private volatile String screenName;

    public Analytics(Context context) {
        this.context = context;
    }

    public String getScreenName() {
        return screenName;
    }

    public void pushEvent(String type, Map<String, String> properties, Activity activity) {
        if (PAGEVIEW.equalsIgnoreCase(type) && properties != null && properties.get(SCREEN_NAME) != null) {
            screenName = properties.get(SCREEN_NAME);
        }
        ArrayList<String> payload = properties != null ? new ArrayList<>(properties.values()) : new ArrayList<>();
        EventBus.getInstanceWithContext(this).publish(new TaggedEvent(type, payload));
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public String getUserProperty(String name) {
        return userProperties.get(name);
    }
}
