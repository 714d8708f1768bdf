/*
 * Builds a login_click event from the user's identity, follow state and counts and the page, and
 * returns addDefaultEvents' result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class LoginClickEvent {
  public final Object track(String userEmail, String userName, String pageName, boolean isFollow, int followerCount, int followingCount,
      Continuation<? super AnalyticsEvents> continuation) {
    // pageName is the third parameter but the last key inserted; isFollow is boxed to Boolean and
    // both counts to Integer.
    return new AnalyticsEvents("login_click", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("user_isFollow", Boxing.boxBoolean(isFollow)), TuplesKt.to("user_follower_count", Boxing.boxInt(followerCount)), TuplesKt.to("user_following_count", Boxing.boxInt(followingCount)), TuplesKt.to("page_name", pageName))).addDefaultEvents(continuation);
  }
}
