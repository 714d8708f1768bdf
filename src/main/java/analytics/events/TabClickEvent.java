package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class TabClickEvent {
    /**
     * The parameters start with tab_name then page_name, the reverse of the key order. Positional
     * callers must follow the parameters.
     */
    public final Object track(
            String tab_name,
            String page_name,
            String source,
            String journey_entry_point,
            String user_email,
            String user_name,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        AnalyticsEvents _event = new AnalyticsEvents("tab_click",
                f0_2.l(
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name),
                        q_2.a("source", source),
                        q_2.a("Journey_entry_point", journey_entry_point),
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name)
                )
        );

        return _event.addDefaultEvents(_completion);

    }
}
