/*
 * Creates an event named app_launch with an empty, insertion-ordered property map and returns
 * whatever addDefaultEvents yields for the caller's continuation.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.coroutines.Continuation;
import java.util.LinkedHashMap;

public final class AppLaunchEvent {
    public final Object track(
            Continuation<? super AnalyticsEvents> _completion
    ) {
        AnalyticsEvents _event = new AnalyticsEvents("app_launch", new LinkedHashMap<>());

        return _event.addDefaultEvents(_completion);
    }
}
