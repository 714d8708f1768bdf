package analytics.events;

import analytics.AnalyticsEvents;

/**
 * Four void methods taking the same event; no defaults, so implement all.
 */
public interface EventObserver {
        void receiveEvent(AnalyticsEvents event);
    void dispatch(AnalyticsEvents event);

    void consume(AnalyticsEvents event);
    void handle(AnalyticsEvents event);

}
