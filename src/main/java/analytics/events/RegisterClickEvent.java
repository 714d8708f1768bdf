/*
 * Builds a register_click event with the same six keys and order as LoginClickEvent, differing
 * only in its name, and returns addDefaultEvents' result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class RegisterClickEvent {
  public final Object track(String userEmail, String userName, String pageName, boolean isFollow, int followerCount, int followingCount,
      Continuation<? super AnalyticsEvents> continuation) {
    // isFollow becomes a Boolean and the counts become Integers through Boxing; the rest are
    // strings.
    return new AnalyticsEvents("register_click", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("user_isFollow", Boxing.boxBoolean(isFollow)), TuplesKt.to("user_follower_count", Boxing.boxInt(followerCount)), TuplesKt.to("user_following_count", Boxing.boxInt(followingCount)), TuplesKt.to("page_name", pageName))).addDefaultEvents(continuation);
  }
}
