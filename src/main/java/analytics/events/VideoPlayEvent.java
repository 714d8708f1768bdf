/*
 * Builds a video_play event carrying only user email, user name, page and tab, and returns
 * addDefaultEvents' result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class VideoPlayEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      Continuation<? super AnalyticsEvents> continuation) {
    // Same four keys as VideoResumeEvent; only the event name differs.
    return new AnalyticsEvents("video_play", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName))).addDefaultEvents(continuation);
  }
}
