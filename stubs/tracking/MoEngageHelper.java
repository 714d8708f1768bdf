// Stand-in for the MoEngage analytics helper (SDK not served): keeps the user id and the tracked events
// in memory instead of sending them to the vendor's servers.
package tracking;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import moengage.MoEngageProperties;

public final class MoEngageHelper {
    public static final MoEngageHelper INSTANCE = new MoEngageHelper();

    /** One tracked event: its name and the attributes it carried. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> attributes;

        TrackedEvent(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    private final List<TrackedEvent> events = Collections.synchronizedList(new ArrayList<>());
    private volatile String uniqueId;

    private MoEngageHelper() {
    }

    public void setUniqueId(Context context, String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void trackEvent(Context context, String eventName, MoEngageProperties properties) {
        events.add(new TrackedEvent(eventName, properties.getAttributes()));
    }

    public List<TrackedEvent> getEvents() {
        return events;
    }
}
