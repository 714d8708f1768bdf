package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class ScreenLoadReporter {
    public final Object track(
            String source,
            String journey_entry_point,
            String user_email,
            String user_name,
            String page_name,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // Same name and keys as the other four screen_load classes, so events from them cannot be
        // told apart.
        AnalyticsEvents _event = new AnalyticsEvents("screen_load",
                f0_2.l(
                        q_2.a("source", source),
                        q_2.a("Journey_entry_point", journey_entry_point),
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
                        q_2.a("page_name", page_name)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
