package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;
import mx.b_2;

public final class UserUnfollowEvent {
  /**
   * Records user_unfollow with ten properties. The boolean and int arguments pass through b_2,
   * while strings go in as given.
   */
  public final Object track(String userName, String userEmail, boolean isFollow, int followerCount, int followingCount, String tabName,
      String pageName, String element, boolean success, String failureReason,
      d_2<? super AnalyticsEvents> continuation) {
    return new AnalyticsEvents("user_unfollow", f0_2.l(q_2.a("user_name", userName), q_2.a("user_email", userEmail), q_2.a("user_isFollow", b_2.a(isFollow)), q_2.a("user_follower_count", b_2.b(followerCount)), q_2.a("user_following_count", b_2.b(followingCount)), q_2.a("page_name", pageName), q_2.a("tab_name", tabName), q_2.a("element", element), q_2.a("success", b_2.a(success)), q_2.a("failure_reason", failureReason))).addDefaultEvents(continuation);
  }
}
