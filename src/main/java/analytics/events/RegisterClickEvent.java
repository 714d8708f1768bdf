package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;
import mx.b_2;

public final class RegisterClickEvent {
  public final Object track(String userEmail, String userName, String pageName, boolean isFollow, int followerCount, int followingCount,
      d_2<? super AnalyticsEvents> continuation) {
    // Mirrors LoginClickEvent key for key. page_name comes last, though pageName is the third
    // parameter.
    return new AnalyticsEvents("register_click", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("user_isFollow", b_2.a(isFollow)), q_2.a("user_follower_count", b_2.b(followerCount)), q_2.a("user_following_count", b_2.b(followingCount)), q_2.a("page_name", pageName))).addDefaultEvents(continuation);
  }
}
