package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class UseHashtagEvent {
    /**
     * The Object result comes straight from addDefaultEvents with the given continuation.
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
        // This is sent as "use_this_hashtag". Its keys match the creator_* events without
        // creator_userid and creator_username.
        AnalyticsEvents _event = new AnalyticsEvents("use_this_hashtag",
                f0_2.l(
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name),
                        q_2.a("element", element),
                        q_2.a("success", success),
                        q_2.a("failure_reason", failure_reason),
                        q_2.a("hashtag", hashtag),
                        q_2.a("content_type", content_type)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
