/*
 * Records a user_follow event with the user's name and email, follow state, follower and following
 * counts, page and tab, element, and the success flag with its failure reason, finishing through
 * addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class UserFollowEvent {
    /**
     * The parameters start with user_name before user_email and give tab_name before page_name,
     * unlike most signatures nearby; with adjacent Strings and adjacent ints, a caller that
     * follows another order still compiles and mislabels the data.
     */
    public final Object track(
            String user_name,
            String user_email,
            boolean user_isFollow,
            int user_follower_count,
            int user_following_count,
            String tab_name,
            String page_name,
            String element,
            boolean success,
            String failure_reason,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // The map puts page_name ahead of tab_name, unlike the parameters; the counts become boxed
        // Integer values and the two flags boxed Booleans.
        AnalyticsEvents _event = new AnalyticsEvents("user_follow",
                MapsKt.mutableMapOf(
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_isFollow", user_isFollow),
                        TuplesKt.to("user_follower_count", user_follower_count),
                        TuplesKt.to("user_following_count", user_following_count),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("element", element),
                        TuplesKt.to("success", success),
                        TuplesKt.to("failure_reason", failure_reason)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
