/*
 * Declares one callback that receives an AnalyticsEvents and returns nothing.
 */
package analytics.events;

import analytics.AnalyticsEvents;

public interface EventCallback {
    void receiveEvent(AnalyticsEvents event);
}
