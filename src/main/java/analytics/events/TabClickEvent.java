/*
 * Records a tab_click event with the page, tab, source, journey entry point and user identity,
 * completing it through addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class TabClickEvent {
    /**
     * The parameter list starts with tab_name and then page_name, but the map inserts page_name
     * first; since both are Strings, callers must follow the parameter order, not the key order.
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
        // journey_entry_point is stored under Journey_entry_point, with a capital J; all six
        // values are Strings.
        AnalyticsEvents _event = new AnalyticsEvents("tab_click",
                MapsKt.mutableMapOf(
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("source", source),
                        TuplesKt.to("Journey_entry_point", journey_entry_point),
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name)
                )
        );

        return _event.addDefaultEvents(_completion);

    }
}
