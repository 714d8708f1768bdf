/*
 * Records a challenge_join event: track packs the user, page, tab, element, button type and
 * outcome into a property map, wraps it in an AnalyticsEvents, and hands that to addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ChallengeJoinEvent2 {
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
        // Kotlin's mutableMapOf keeps insertion order, so element and button_type come before
        // success and failure_reason even though the parameters list them later; the boolean
        // success is boxed into a Boolean value.
        AnalyticsEvents _event = new AnalyticsEvents("challenge_join",
                MapsKt.mutableMapOf(
                        TuplesKt.to("user_email", user_email),
                        TuplesKt.to("user_name", user_name),
                        TuplesKt.to("page_name", page_name),
                        TuplesKt.to("tab_name", tab_name),
                        TuplesKt.to("element", element),
                        TuplesKt.to("button_type", button_type),
                        TuplesKt.to("success", success),
                        TuplesKt.to("failure_reason", failure_reason)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
