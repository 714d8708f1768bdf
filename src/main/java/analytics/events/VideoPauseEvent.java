/*
 * Records a video_pause event carrying only the user's email and name plus the page and tab, then
 * returns addDefaultEvents' result for the given continuation.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class VideoPauseEvent {
    public final Object track(
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // The four String values are inserted in parameter order, and each key matches its
        // parameter name.
        AnalyticsEvents _event = new AnalyticsEvents("video_pause",
                MapsKt.mutableMapOf(
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
