/*
 * Records an event named use_this_hashtag: track packs the user, page, tab, element, the success
 * flag with its failure reason, the hashtag and the content type into an ordered map, then
 * completes it through addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class UseHashtagEvent {
    /**
     * success is the only non-String parameter; the other eight values bind purely by position, so
     * hashtag and content_type can be swapped without a compile error.
     */
    public final Object track(
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            String element,
            boolean success,
            String failure_reason,
            String hashtag,
            String content_type,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // The reported event name is use_this_hashtag, so code that filters by name must use that
        // literal; entries keep parameter order, and success is boxed into a Boolean.
        AnalyticsEvents _event = new AnalyticsEvents("use_this_hashtag",
                MapsKt.mutableMapOf(
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("element", element),
                        TuplesKt.to("success", success),
                        TuplesKt.to("failure_reason", failure_reason),
                        TuplesKt.to("hashtag", hashtag),
                        TuplesKt.to("content_type", content_type)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
