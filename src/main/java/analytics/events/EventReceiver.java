/*
 * Declares eight void callbacks, each taking one AnalyticsEvents; nothing here sets their order.
 */
package analytics.events;

import analytics.AnalyticsEvents;

public abstract interface EventReceiver {
  /**
   * Same signature as receiveEventA in AnalyticsListener, EventConsumer and EventObserver, which
   * one method satisfies in CompositeEventListener.
   */
  public abstract void receiveEventA(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventA2(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventD2(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventE(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventG2(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventH(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventM(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventT(AnalyticsEvents analyticsEvents);
}
