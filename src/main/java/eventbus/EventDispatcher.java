/*
 * Operations the bus exposes for publishing, dispatching and discarding queued events.
 */
package eventbus;

public interface EventDispatcher {

    void handleAllEvents();

    void clearEvents();

    void publish(Event event);
}
