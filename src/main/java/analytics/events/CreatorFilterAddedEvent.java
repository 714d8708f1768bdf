package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class CreatorFilterAddedEvent {
    /**
     * The continuation goes straight to addDefaultEvents, and its Object result is returned as is.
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
        // Same eleven keys as the other creator_* events; only the event name differs. No argument
        // is checked, and nothing ties success to failure_reason.
        AnalyticsEvents _event = new AnalyticsEvents("creator_filter_added",
                f0_2.l(
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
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
