/*
 * Lazily creates one shared EventBusImpl and hands it out as an EventDispatcher, optionally
 * replacing the Analytics context it reads screen names from.
 */
package eventbus;

import analytics.Analytics;

public abstract class EventBus {

    private static EventBusImpl instance;

    public static EventDispatcher getInstance() {
        return getInstanceWithContext(null);
    }

    public static EventDispatcher getInstanceWithContext(Analytics context) {
        if (instance == null) {
            instance = new EventBusImpl();
        }
        // A null context keeps whatever context an earlier call installed, so getInstance() never
        // clears it.
        if (context != null) {
            instance.setContext(context);
        }
        return instance;
    }
}
