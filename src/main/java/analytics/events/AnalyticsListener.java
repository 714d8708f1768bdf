/*
 * Declares four callbacks that each receive an AnalyticsEvents; implementers decide what to do
 * with it, and no call order is set here.
 */
package analytics.events;

import analytics.AnalyticsEvents;

public abstract interface AnalyticsListener {
  public abstract void receiveEventA(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventB(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventD(AnalyticsEvents analyticsEvents);
  
  public abstract void receiveEventG(AnalyticsEvents analyticsEvents);
}
