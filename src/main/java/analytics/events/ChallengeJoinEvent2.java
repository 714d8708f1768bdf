package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class ChallengeJoinEvent2 {
    /**
     * The parameter order (success, failure_reason, element, button_type) differs from the key
     * order. Positional callers must follow the parameters.
     */
    public final Object track(
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            boolean success,
            String failure_reason,
            String element,
            String button_type,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // Keys put element and button_type first. No argument is checked, and success is
        // independent of failure_reason.
        AnalyticsEvents _event = new AnalyticsEvents("challenge_join",
                f0_2.l(
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name),
                        q_2.a("element", element),
                        q_2.a("button_type", button_type),
                        q_2.a("success", success),
                        q_2.a("failure_reason", failure_reason)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
