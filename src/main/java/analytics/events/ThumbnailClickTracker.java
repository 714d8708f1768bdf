package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

public final class ThumbnailClickTracker {
    /**
     * Parameters and keys are in the same order, so the arguments map one to one.
     */
    public final Object track(
            String user_email,
            String user_name,
            String page_name,
            String tab_name,
            String vertical_index,
            String horizontal_index,
            String element,
            String content_type,
            Continuation<? super AnalyticsEvents> _completion
    ) {
        // "thumbnail_click" is also built by ThumbnailClickEvent2 and ThumbnailClickLogger with
        // identical keys, so keep all three in step.
        AnalyticsEvents _event = new AnalyticsEvents("thumbnail_click",
                f0_2.l(
                        q_2.a("user_email", user_email),
                        q_2.a("user_name", user_name),
                        q_2.a("page_name", page_name),
                        q_2.a("tab_name", tab_name),
                        q_2.a("vertical_index", vertical_index),
                        q_2.a("horizontal_index", horizontal_index),
                        q_2.a("element", element),
                        q_2.a("content_type", content_type)
                )
        );

        return _event.addDefaultEvents(_completion);
    }
}
