/*
 * Maps an event class name to its handler list; a lookup returns a fresh copy, or an empty list
 * for an unknown key, never null.
 */
package eventbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class HandlerRegistry {

    private final Map<String, List> handlers = new HashMap<>();

    synchronized List findHandlers(String key) {
        List eventHandlers = handlers.get(key);
        if (eventHandlers == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(handlers.get(key));
    }
}
