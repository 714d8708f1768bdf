package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class VideoStopPlayEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String playedDuration, d_2<? super AnalyticsEvents> continuation) {
    // The event name video_Stop_Play is mixed case. playedDuration is a string, so its unit and
    // format are up to callers.
    return new AnalyticsEvents("video_Stop_Play", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName), q_2.a("tab_name", tabName), q_2.a("played_duration", playedDuration))).addDefaultEvents(continuation);
  }
}
