/*
 * Joins eleven listener interfaces into one type; a method declared in several of them, such as
 * consume, needs only one implementation.
 */
package analytics.events;

public abstract interface CompositeEventListener
  extends EventListenerF, EventListenerC, EventReceiver, EventListenerE, EventListenerD, EventConsumer, AnalyticsListener, EventListenerB, EventObserver, EventListenerA, EventHandler
{}
