package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class VideoPlayEvent {
  /**
   * Builds a video_play event from four string properties and returns whatever addDefaultEvents
   * returns.
   */
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      d_2<? super AnalyticsEvents> continuation) {
    return new AnalyticsEvents("video_play", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName), q_2.a("tab_name", tabName))).addDefaultEvents(continuation);
  }
}
