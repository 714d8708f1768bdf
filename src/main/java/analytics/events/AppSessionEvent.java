/*
 * Creates an app_session event with no properties of its own, an empty LinkedHashMap, and lets
 * addDefaultEvents finish it against the given continuation.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.coroutines.Continuation;
import java.util.LinkedHashMap;

public final class AppSessionEvent {

    public final Object track(
            Continuation<? super AnalyticsEvents> _completion
    ) {
        AnalyticsEvents _event = new AnalyticsEvents("app_session", new LinkedHashMap<>());

        return _event.addDefaultEvents(_completion);
    }
}
