package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class ViewClickEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String creatorUserId, String creatorUsername, String hashtag, String contentType,
      d_2<? super AnalyticsEvents> continuation) {
    // Has creator and content fields but no element, success or failure_reason, so it records no
    // outcome.
    return new AnalyticsEvents("view_click", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName), q_2.a("tab_name", tabName), q_2.a("creator_userid", creatorUserId), q_2.a("creator_username", creatorUsername), q_2.a("hashtag", hashtag), q_2.a("content_type", contentType))).addDefaultEvents(continuation);
  }
}
