/*
 * Declares five void methods, each taking one AnalyticsEvents, and an implementer must supply all
 * five.
 */
package analytics.events;

import analytics.AnalyticsEvents;

public interface EventDispatcher {
        void receiveEvent(AnalyticsEvents event);
    void dispatch(AnalyticsEvents event);

    void consume(AnalyticsEvents event);
    void handle(AnalyticsEvents event);
    void process(AnalyticsEvents event);
}
