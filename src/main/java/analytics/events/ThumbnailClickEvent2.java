/*
 * Records a thumbnail_click event: track puts the user, page, tab, the thumbnail's vertical and
 * horizontal position, the element and the content type into an ordered map, wraps it, and returns
 * addDefaultEvents' result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ThumbnailClickEvent2 {
    /**
     * vertical_index and horizontal_index arrive as Strings, not ints, so any formatting of the
     * position is left to the caller; all eight values bind by position.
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
        // Keys match the parameter names and are inserted in parameter order, so the map's
        // iteration order mirrors the signature.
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
