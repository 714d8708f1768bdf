/*
 * Builds a video_Stop_Play event that adds the played duration to the user, page and tab fields,
 * and returns addDefaultEvents' result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class VideoStopPlayEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String playedDuration, Continuation<? super AnalyticsEvents> continuation) {
    // playedDuration is a String, so the caller chooses its format and unit before passing it.
    return new AnalyticsEvents("video_Stop_Play", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName), TuplesKt.to("played_duration", playedDuration))).addDefaultEvents(continuation);
  }
}
