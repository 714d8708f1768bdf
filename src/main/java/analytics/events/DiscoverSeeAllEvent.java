package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class DiscoverSeeAllEvent {
    /**
     * The continuation passes straight to addDefaultEvents, and its Object result is returned.
     */
    public final Object track(
            String source,
            String journey_entry_point,
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            String element,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // Sent as "discover_seeall". The keys follow the parameter order and use the capital-J
        // "Journey_entry_point".
        AnalyticsEvents _event = new AnalyticsEvents("discover_seeall",
                f0_2.l(
                        q_2.a("source", source),
                        q_2.a("Journey_entry_point", journey_entry_point),
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name),
                        q_2.a("element", element)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
