package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class UserFollowEvent {
    /**
     * Parameters begin user_name then user_email, and tab_name precedes page_name, unlike most
     * events. Positional callers must follow this order.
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
        // The keys put page_name before tab_name. The counts are ints, so negatives pass
        // unchecked, and success is independent of failure_reason.
        AnalyticsEvents _event = new AnalyticsEvents("user_follow",
                f0_2.l(
                        q_2.a("user_name", user_name),
                        q_2.a("user_email", user_email),
                        q_2.a("user_isFollow", user_isFollow),
                        q_2.a("user_follower_count", user_follower_count),
                        q_2.a("user_following_count", user_following_count),
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name),
                        q_2.a("element", element),
                        q_2.a("success", success),
                        q_2.a("failure_reason", failure_reason)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
