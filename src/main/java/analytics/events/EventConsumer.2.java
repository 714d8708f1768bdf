package analytics.events;

import analytics.AnalyticsEvents;

/**
 * Three void callbacks on one event; none returns a status.
 */
public interface EventConsumer {
    void consume(AnalyticsEvents event);
    void log(AnalyticsEvents event);
    void report(AnalyticsEvents event);
}
