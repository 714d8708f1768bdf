/*
 * Builds a challenge_share_click event carrying the user, page, outcome and creator fields, then
 * returns what addDefaultEvents yields for it.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class ChallengeShareClickEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String element, boolean success, String failureReason, String creatorUserId, String creatorUsername,
      Continuation<? super AnalyticsEvents> continuation) {
    // The creator fields go under creator_userid and creator_username; success is the one value
    // boxed, so a false call still records an explicit Boolean false.
    return new AnalyticsEvents("challenge_share_click", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName), TuplesKt.to("element", element), TuplesKt.to("success", Boxing.boxBoolean(success)), TuplesKt.to("failure_reason", failureReason), TuplesKt.to("creator_userid", creatorUserId), TuplesKt.to("creator_username", creatorUsername))).addDefaultEvents(continuation);
  }
}
