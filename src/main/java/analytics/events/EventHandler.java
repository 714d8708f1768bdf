/*
 * Declares four callbacks that each take one AnalyticsEvents; receiveEvent and consume match
 * methods in EventObserver.
 */
package analytics.events;

import analytics.AnalyticsEvents;

public abstract interface EventHandler {
  public abstract void receiveEventS(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventY(AnalyticsEvents analyticsEvents);

  public abstract void receiveEvent(AnalyticsEvents event);

  public abstract void consume(AnalyticsEvents event);
}
