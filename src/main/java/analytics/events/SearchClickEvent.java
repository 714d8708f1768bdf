/*
 * Records a search_click event: track packs the user, page, tab, outcome, the search query and
 * whether results came back into an ordered map, wraps it in an AnalyticsEvents, and delegates to
 * addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class SearchClickEvent {
    /**
     * Two booleans separate the String groups: success reports whether the click worked and
     * results_returned whether the query produced results, and passing them in reverse order still
     * compiles.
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
        // Entries keep parameter order, and both booleans are boxed into Boolean values;
        // search_query is stored verbatim, with no trimming or checks here.
        AnalyticsEvents _event = new AnalyticsEvents("search_click",
                MapsKt.mutableMapOf(
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("success", success),
                        TuplesKt.to("failure_reason", failure_reason),
                        TuplesKt.to("search_query", search_query),
                        TuplesKt.to("results_returned", results_returned)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
