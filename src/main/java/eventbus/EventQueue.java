/*
 * Keeps published events in arrival order behind one lock; snapshot returns a copy so callers can
 * iterate while others add or clear.
 */
package eventbus;

import java.util.ArrayList;
import java.util.List;

class EventQueue {

    private final List<Event> events = new ArrayList<>();

    synchronized void clear() {
        events.clear();
    }

    synchronized void add(Event event) {
        events.add(event);
    }

    synchronized List<Event> snapshot() {
        return new ArrayList<>(events);
    }
}
