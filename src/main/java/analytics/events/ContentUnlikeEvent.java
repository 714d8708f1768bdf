/*
 * Builds a content_unlike event that adds the user's follow state and follower and following
 * counts to the usual page, outcome, creator and content fields, and returns addDefaultEvents'
 * result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class ContentUnlikeEvent {
  public final Object track(String userEmail, String userName, boolean isFollow, int followerCount, int followingCount, String pageName,
      String tabName, String element, boolean success, String failureReason, String creatorUserId,
      String creatorUsername, String hashtag, String contentType,
      Continuation<? super AnalyticsEvents> continuation) {
    // Four values are boxed: isFollow and success to Boolean and the two counts to Integer, so a
    // followerCount of 42 is stored as Integer 42 under user_follower_count; fourteen keys are set
    // in all.
    return new AnalyticsEvents("content_unlike", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("user_isFollow", Boxing.boxBoolean(isFollow)), TuplesKt.to("user_follower_count", Boxing.boxInt(followerCount)), TuplesKt.to("user_following_count", Boxing.boxInt(followingCount)), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName), TuplesKt.to("element", element), TuplesKt.to("success", Boxing.boxBoolean(success)), TuplesKt.to("failure_reason", failureReason), TuplesKt.to("creator_userid", creatorUserId), TuplesKt.to("creator_username", creatorUsername), TuplesKt.to("hashtag", hashtag), TuplesKt.to("content_type", contentType))).addDefaultEvents(continuation);
  }
}
