/*
 * Builds a video_resume event from user email, user name, page and tab, and returns what
 * addDefaultEvents produces.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class VideoResumeEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      Continuation<? super AnalyticsEvents> continuation) {
    // No booleans or numbers are taken, so no value needs boxing.
    return new AnalyticsEvents("video_resume", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName))).addDefaultEvents(continuation);
  }
}
