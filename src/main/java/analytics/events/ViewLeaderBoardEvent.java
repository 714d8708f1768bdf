/*
 * Records a view_leader_board event: track puts the source, journey entry point, user, page, tab,
 * button type and element into an ordered map, wraps it in an AnalyticsEvents, and finishes
 * through addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ViewLeaderBoardEvent {
    /**
     * All eight values are Strings, and button_type comes before element, so a caller using the
     * opposite order compiles but swaps the two fields.
     */
    public final Object track(
            String source,
            String journey_entry_point,
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            String button_type,
            String element,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // journey_entry_point is stored under the key Journey_entry_point, with a capital J; the
        // other keys repeat their parameter names in order.
        AnalyticsEvents _event = new AnalyticsEvents("view_leader_board",
                MapsKt.mutableMapOf(
                        TuplesKt.to("source", source),
                        TuplesKt.to("Journey_entry_point", journey_entry_point),
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("button_type", button_type),
                        TuplesKt.to("element", element)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
