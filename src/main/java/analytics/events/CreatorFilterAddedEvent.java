/*
 * Records a creator_filter_added event from eleven caller-supplied values covering the user, the
 * screen location, the outcome and the creator, hashtag and content type. track turns these into
 * an ordered property map, wraps it in an AnalyticsEvents, and finishes through addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class CreatorFilterAddedEvent {
    /**
     * Ten of the eleven values are Strings taken by position, so the compiler cannot catch swapped
     * arguments such as creator_userid and creator_username.
     */
    public final Object track(
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            String element,
            boolean success,
            String failure_reason,
            String creator_userid,
            String creator_username,
            String hashtag,
            String content_type,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // Entries follow the parameter order; success is the only non-String value and is boxed
        // into a Boolean.
        AnalyticsEvents _event = new AnalyticsEvents("creator_filter_added",
                MapsKt.mutableMapOf(
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("element", element),
                        TuplesKt.to("success", success),
                        TuplesKt.to("failure_reason", failure_reason),
                        TuplesKt.to("creator_userid", creator_userid),
                        TuplesKt.to("creator_username", creator_username),
                        TuplesKt.to("hashtag", hashtag),
                        TuplesKt.to("content_type", content_type)
                )
        );

        // The caller receives addDefaultEvents' result, or the suspension marker, as an Object, in
        // the usual Kotlin suspend style.
        return _event.addDefaultEvents(_completion);
    }
}
