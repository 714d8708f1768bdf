/*
 * Turns five String arguments into a screen_load event: they go into an insertion-ordered map,
 * which is wrapped in an AnalyticsEvents and completed through addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ScreenLoadSink {
    public final Object track(
            String source,
            String journey_entry_point,
            String user_email,
            String user_name,
            String page_name,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // Because all five values are Strings taken by position, swapped arguments still compile;
        // the journey value's key is Journey_entry_point.
        AnalyticsEvents _event = new AnalyticsEvents("screen_load",
                MapsKt.mutableMapOf(
                        TuplesKt.to("source", source),
                        TuplesKt.to("Journey_entry_point", journey_entry_point),
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
