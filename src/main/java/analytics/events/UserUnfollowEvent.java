/*
 * Builds a user_unfollow event from the user's identity, follow state, counts, page and tab and
 * the outcome, and returns the result of addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class UserUnfollowEvent {
  /**
   * Records user_unfollow with ten properties. The boolean and int arguments pass through Boxing,
   * while strings go in as given.
   */
  public final Object track(String userName, String userEmail, boolean isFollow, int followerCount, int followingCount, String tabName,
      String pageName, String element, boolean success, String failureReason,
      Continuation<? super AnalyticsEvents> continuation) {
    // userName comes before userEmail here, the reverse of the other trackers, and tabName
    // precedes pageName as parameters but page_name is inserted first; callers must match
    // positions, as all are plain Strings.
    return new AnalyticsEvents("user_unfollow", MapsKt.mutableMapOf(TuplesKt.to("user_name", userName), TuplesKt.to("user_email", userEmail), TuplesKt.to("user_isFollow", Boxing.boxBoolean(isFollow)), TuplesKt.to("user_follower_count", Boxing.boxInt(followerCount)), TuplesKt.to("user_following_count", Boxing.boxInt(followingCount)), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName), TuplesKt.to("element", element), TuplesKt.to("success", Boxing.boxBoolean(success)), TuplesKt.to("failure_reason", failureReason))).addDefaultEvents(continuation);
  }
}
