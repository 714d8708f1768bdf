/*
 * Declares eight callbacks, each taking one AnalyticsEvents; receiveEventA also appears in
 * EventConsumer, EventReceiver and AnalyticsListener, so an implementer of several of these
 * supplies it once.
 */
package analytics.events;

import analytics.AnalyticsEvents;

public abstract interface EventObserver {
  public abstract void receiveEventA(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventF(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventO(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventV(AnalyticsEvents analyticsEvents);

  public abstract void receiveEvent(AnalyticsEvents event);

  public abstract void dispatch(AnalyticsEvents event);

  public abstract void consume(AnalyticsEvents event);

  public abstract void handle(AnalyticsEvents event);
}
