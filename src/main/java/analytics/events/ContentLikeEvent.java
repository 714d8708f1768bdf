/*
 * Records a content_like event that carries the acting user's identity and follow figures, where
 * on screen the like happened, whether it worked, and the creator, hashtag and content type
 * involved. track builds the property map, wraps it in an AnalyticsEvents, and passes it to
 * addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ContentLikeEvent {
    /**
     * There are ten String parameters and two adjacent ints, all bound by position only, so
     * swapping user_follower_count with user_following_count, or two of the Strings, still
     * compiles and silently mislabels the data.
     */
    public final Object track(
            String user_email,
            String user_name,
            boolean user_isFollow,
            int user_follower_count,
            int user_following_count,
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
        // Keys are added in the same order as the parameters; the ints and booleans are boxed into
        // Integer and Boolean map values.
        AnalyticsEvents _event = new AnalyticsEvents("content_like",
                MapsKt.mutableMapOf(
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("user_isFollow", user_isFollow),
                        TuplesKt.to("user_follower_count", user_follower_count),
                        TuplesKt.to("user_following_count", user_following_count),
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

        // The Object return follows the Kotlin suspend-function convention: it holds either the
        // finished event or the suspension marker, and in that case the result arrives later
        // through _completion.
        return _event.addDefaultEvents(_completion);
    }
}
