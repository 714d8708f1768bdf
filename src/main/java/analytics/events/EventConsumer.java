/*
 * Declares seven callbacks, each taking one AnalyticsEvents; consume shares its signature with
 * EventHandler and EventObserver, so a class implementing all three writes it once.
 */
package analytics.events;

import analytics.AnalyticsEvents;

public abstract interface EventConsumer {
  public abstract void receiveEventA(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventB(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventC(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventC2(AnalyticsEvents analyticsEvents);

  public abstract void consume(AnalyticsEvents event);

  public abstract void log(AnalyticsEvents event);

  public abstract void report(AnalyticsEvents event);
}
