/*
 * Builds an event named content_share with the same eleven keys, in the same order, as
 * ContentShareEvent, so the maps the two classes build cannot be told apart.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class ContentShareLogEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String element, boolean success, String failureReason, String creatorUserId, String creatorUsername, String hashtag,
      String contentType, Continuation<? super AnalyticsEvents> continuation) {
    // Only success is boxed; the ten string arguments are stored as given, and addDefaultEvents'
    // result is returned unchanged.
    return new AnalyticsEvents("content_share", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName), TuplesKt.to("element", element), TuplesKt.to("success", Boxing.boxBoolean(success)), TuplesKt.to("failure_reason", failureReason), TuplesKt.to("creator_userid", creatorUserId), TuplesKt.to("creator_username", creatorUsername), TuplesKt.to("hashtag", hashtag), TuplesKt.to("content_type", contentType))).addDefaultEvents(continuation);
  }
}
