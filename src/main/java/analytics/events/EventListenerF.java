package analytics.events;

/**
 * One of the callback groups CompositeEventListener joins; its callbacks are declared in the
 * other groups, so it adds none of its own.
 */
public interface EventListenerF {
}
