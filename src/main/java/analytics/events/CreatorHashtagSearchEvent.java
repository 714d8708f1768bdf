/*
 * Records a creator_hashtag_search event with the user, page, tab, element, outcome, creator,
 * hashtag and content type fields. track copies them into an insertion-ordered map, wraps that in
 * an AnalyticsEvents, and returns what addDefaultEvents produces.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class CreatorHashtagSearchEvent {
    /**
     * Apart from the boolean success, every value is a String bound by position, so a transposed
     * pair such as hashtag and content_type still compiles.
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
        // The keys are spelled exactly as the parameter names and are added in parameter order;
        // changing a key string renames the property that downstream code sees.
        AnalyticsEvents _event = new AnalyticsEvents("creator_hashtag_search",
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

        // The continuation is passed along unchanged, so the Object that comes back may be the
        // suspension marker rather than the event.
        return _event.addDefaultEvents(_completion);
    }
}
