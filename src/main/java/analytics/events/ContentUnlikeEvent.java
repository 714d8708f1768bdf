package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;
import mx.b_2;

public final class ContentUnlikeEvent {
  /**
   * Fourteen properties: the user-profile fields of UserUnfollowEvent plus creator, hashtag and
   * content type. The creator id key is spelled creator_userid.
   */
  public final Object track(String userEmail, String userName, boolean isFollow, int followerCount, int followingCount, String pageName,
      String tabName, String element, boolean success, String failureReason, String creatorUserId,
      String creatorUsername, String hashtag, String contentType,
      d_2<? super AnalyticsEvents> continuation) {
    return new AnalyticsEvents("content_unlike", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("user_isFollow", b_2.a(isFollow)), q_2.a("user_follower_count", b_2.b(followerCount)), q_2.a("user_following_count", b_2.b(followingCount)), q_2.a("page_name", pageName), q_2.a("tab_name", tabName), q_2.a("element", element), q_2.a("success", b_2.a(success)), q_2.a("failure_reason", failureReason), q_2.a("creator_userid", creatorUserId), q_2.a("creator_username", creatorUsername), q_2.a("hashtag", hashtag), q_2.a("content_type", contentType))).addDefaultEvents(continuation);
  }
}
