package analytics.events;

import analytics.AnalyticsEvents;

/**
 * Two void callbacks; neither has a default body, so implement both.
 */
public interface EventHandler {
    void receiveEvent(AnalyticsEvents event);
    void consume(AnalyticsEvents event);

}
