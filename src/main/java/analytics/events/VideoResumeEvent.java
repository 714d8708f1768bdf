package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class VideoResumeEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      d_2<? super AnalyticsEvents> continuation) {
    // The properties match VideoPlayEvent's, so only the name video_resume tells a resume from a
    // play.
    return new AnalyticsEvents("video_resume", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName), q_2.a("tab_name", tabName))).addDefaultEvents(continuation);
  }
}
