package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class VideoPauseEvent {
    /**
     * The continuation goes to addDefaultEvents, whose result is returned unchanged.
     */
    public final Object track(
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // Only the four common user and page keys are sent.
        AnalyticsEvents _event = new AnalyticsEvents("video_pause",
                f0_2.l(
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
