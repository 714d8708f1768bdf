/*
 * Records a thumbnail_click event: eight String arguments become an ordered property map, which is
 * wrapped in an AnalyticsEvents and passed with the continuation to addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ThumbnailClickTracker {
    /**
     * The position arrives as two Strings, vertical_index then horizontal_index, and callers must
     * keep that order, because nothing here checks or converts them.
     */
    public final Object track(
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            String vertical_index,
            String horizontal_index,
            String element,
            String content_type,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // Keys repeat the parameter names in order; the insertion order is the one downstream
        // iteration over the map will see.
        AnalyticsEvents _event = new AnalyticsEvents("thumbnail_click",
                MapsKt.mutableMapOf(
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("vertical_index", vertical_index),
                        TuplesKt.to("horizontal_index", horizontal_index),
                        TuplesKt.to("element", element),
                        TuplesKt.to("content_type", content_type)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
