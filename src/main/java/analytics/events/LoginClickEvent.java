package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;
import mx.b_2;

public final class LoginClickEvent {
  public final Object track(String userEmail, String userName, String pageName, boolean isFollow, int followerCount, int followingCount,
      d_2<? super AnalyticsEvents> continuation) {
    // The six properties match RegisterClickEvent's, so only the event name login_click tells the
    // two apart.
    return new AnalyticsEvents("login_click", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("user_isFollow", b_2.a(isFollow)), q_2.a("user_follower_count", b_2.b(followerCount)), q_2.a("user_following_count", b_2.b(followingCount)), q_2.a("page_name", pageName))).addDefaultEvents(continuation);
  }
}
