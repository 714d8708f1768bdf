/*
 * Records a discover_seeall event: track puts the source, journey entry point, user, page, tab and
 * element into an ordered map, wraps it in an AnalyticsEvents, and finishes through
 * addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class DiscoverSeeAllEvent {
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
        // The journey_entry_point argument is stored under the key Journey_entry_point, with a
        // capital J, while every other key matches its parameter name; all seven values are
        // Strings, added in parameter order.
        AnalyticsEvents _event = new AnalyticsEvents("discover_seeall",
                MapsKt.mutableMapOf(
                        TuplesKt.to("source", source),
                        TuplesKt.to("Journey_entry_point", journey_entry_point),
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("element", element)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
