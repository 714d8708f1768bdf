/*
 * Queues published events and routes them to handlers chosen by the event's fully qualified class
 * name. publish stamps the screen name from the Analytics context, appends the event, then scans a
 * snapshot of the queue for events of that class. handleAllEvents scans every queued event, and
 * clearEvents empties the queue. Dispatch errors are logged per event rather than thrown to the
 * caller.
 */
package eventbus;

import java.util.Iterator;
import java.util.List;

import analytics.Analytics;
import logging.Logger;

public class EventBusImpl implements EventDispatcher {

    private static final Logger logger = Logger.getLogger("BC_EVENT_MANAGER");
    private final HandlerRegistry handlerRegistry = new HandlerRegistry();
    private final EventQueue eventQueue = new EventQueue();

    private Analytics context;

    /**
     * Handlers are looked up by exact runtime class name, so a subclass event does not reach
     * handlers registered for its parent.
     */
    private void dispatchToHandlers(Event event) {
        final String fullTypeName = event.getClass().getName();
        final List handlers = handlerRegistry.findHandlers(fullTypeName);
        logger.debug("Number of handlers: " + handlers.size() + " found for event: " + event);
        if (handlers.size() == 0) {
            logger.warn("No handlers found for event: " + event + " this event will not be handled.\nOnce the plugins are initialised we will try " +
                    "again. Also make sure you didn't forget to invoke a PAGEVIEW event in order to initialise the plugins before invoking publish(event)");
        }
        Iterator iterator = handlers.iterator();
        if (iterator.hasNext()) {
            // no handler implementation is available, so dispatching to a handler fails
            iterator.next();
            throw null;
        }
    }

    @Override
    public void handleAllEvents() {
        logger.debug("handleAllEvents");
        handleEvents(null);
    }

    @Override
    public void clearEvents() {
        logger.debug("clearEvents");
        eventQueue.clear();
    }

    @Override
    public void publish(Event event) {
        // Without a context, the screen name already set on the event is kept.
        if (null != context) {
            event.setScreenName(context.getScreenName());
        }
        String type = event.getClass().getName();

        logger.debug("Publish for '" + type + "'");

        // Events stay queued until clearEvents, so each publish re-dispatches every queued event
        // of the same class; publishing a second X dispatches both X events.
        eventQueue.add(event);
        handleEvents(type);
    }

    public void handleEvents(String eventType) {
        logger.debug("handleEvents called for eventType: '" + eventType + "' queue size: " + eventQueue.snapshot().size());

        // Iterating a copy lets handlers publish or clear during dispatch without disturbing this
        // loop, and the try block keeps one failing event from stopping the rest.
        for (Event event : eventQueue.snapshot()) {
            String type = event.getClass().getName();
            if (null == eventType || type.equals(eventType)) {
                try {
                    dispatchToHandlers(event);
                } catch (Exception e) {
                    String screen = "Screen: " + event.getScreenName();
                    logger.error("Catching handle event failed. Classname: '" + eventType + "'. " + screen, e);
                }
            }
        }
    }

    public void setContext(Analytics context) {
        this.context = context;
    }
}
