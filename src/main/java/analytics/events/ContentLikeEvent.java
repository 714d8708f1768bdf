package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class ContentLikeEvent {
    /**
     * user_follower_count and user_following_count are Java ints, so counts above 2,147,483,647
     * cannot be passed. Negative values are not rejected.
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
        // This is the creator_* key set plus user_isFollow and the two counts, which
        // UserFollowEvent also sends. Nothing checks arguments or ties success to failure_reason.
        AnalyticsEvents _event = new AnalyticsEvents("content_like",
                f0_2.l(
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
                        q_2.a("user_isFollow", user_isFollow),
                        q_2.a("user_follower_count", user_follower_count),
                        q_2.a("user_following_count", user_following_count),
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name),
                        q_2.a("element", element),
                        q_2.a("success", success),
                        q_2.a("failure_reason", failure_reason),
                        q_2.a("creator_userid", creator_userid),
                        q_2.a("creator_username", creator_username),
                        q_2.a("hashtag", hashtag),
                        q_2.a("content_type", content_type)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
