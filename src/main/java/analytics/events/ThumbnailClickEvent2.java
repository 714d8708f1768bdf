package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kotlin.coroutines.Continuation;

/**
 * Every track method in these files has this suspend-style shape: the continuation goes straight
 * to addDefaultEvents, and its Object result is returned unchanged.
 */
public final class ThumbnailClickEvent2 {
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
        // Three classes send "thumbnail_click" with these same keys: this one,
        // ThumbnailClickTracker and ThumbnailClickLogger. Change all three together.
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
