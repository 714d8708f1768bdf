/*
 * Event subtype carrying a name and an optional payload list; the one-argument constructor leaves
 * the payload null.
 */
package eventbus;

import java.util.List;

public class TaggedEvent extends Event {
    protected String eventName;
    protected List payload;

    public TaggedEvent(String eventName) {
        this.eventName = eventName;
    }

    public TaggedEvent(String eventName, List payload) {
        this.eventName = eventName;
        this.payload = payload;
    }
}
