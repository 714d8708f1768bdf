package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class SearchClickEvent {
    /**
     * success and results_returned are separate booleans, and nothing here links them or
     * failure_reason.
     */
    public final Object track(
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            boolean success,
            String failure_reason,
            String search_query,
            boolean results_returned,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // search_query is sent exactly as passed, with no trimming, length limit or null check.
        AnalyticsEvents _event = new AnalyticsEvents("search_click",
                f0_2.l(
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name),
                        q_2.a("success", success),
                        q_2.a("failure_reason", failure_reason),
                        q_2.a("search_query", search_query),
                        q_2.a("results_returned", results_returned)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
