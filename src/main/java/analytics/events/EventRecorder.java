package analytics.events;

import analytics.AnalyticsEvents;

/**
 * Declares ten void methods, each taking a single AnalyticsEvents; none has a default body, so an
 * implementing class must define all ten.
 */
public interface EventRecorder {

        void receiveEvent(AnalyticsEvents event);

    void dispatch(AnalyticsEvents event);

    void consume(AnalyticsEvents event);
    void handle(AnalyticsEvents event);
    void process(AnalyticsEvents event);
    void record(AnalyticsEvents event);
    void publish(AnalyticsEvents event);
    void send(AnalyticsEvents event);
    void submit(AnalyticsEvents event);
    void emit(AnalyticsEvents event);

}
