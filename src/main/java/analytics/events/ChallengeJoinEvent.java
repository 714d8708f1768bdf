/*
 * Builds a challenge_join analytics event and passes it through addDefaultEvents, returning that
 * call's result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class ChallengeJoinEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String element, boolean success, String failureReason, String buttonType,
      Continuation<? super AnalyticsEvents> continuation) {
    // Keys enter the map in the order written, so button_type precedes failure_reason though the
    // parameters run the other way; success is boxed to a Boolean to fit the map.
    return new AnalyticsEvents("challenge_join", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName), TuplesKt.to("element", element), TuplesKt.to("success", Boxing.boxBoolean(success)), TuplesKt.to("button_type", buttonType), TuplesKt.to("failure_reason", failureReason))).addDefaultEvents(continuation);
  }
}
