/*
 * Builds a view_click event from the user, page and tab plus the viewed content's creator, hashtag
 * and type, and returns addDefaultEvents' result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ViewClickEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String creatorUserId, String creatorUsername, String hashtag, String contentType,
      Continuation<? super AnalyticsEvents> continuation) {
    // No success or failure fields are recorded, and all eight values are strings.
    return new AnalyticsEvents("view_click", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName), TuplesKt.to("creator_userid", creatorUserId), TuplesKt.to("creator_username", creatorUsername), TuplesKt.to("hashtag", hashtag), TuplesKt.to("content_type", contentType))).addDefaultEvents(continuation);
  }
}
