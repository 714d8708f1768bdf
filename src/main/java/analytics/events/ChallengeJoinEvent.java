package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;
import mx.b_2;

public final class ChallengeJoinEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String element, boolean success, String failureReason, String buttonType,
      d_2<? super AnalyticsEvents> continuation) {
    // button_type is placed before failure_reason, unlike the parameter order. success is the only
    // non-string value.
    return new AnalyticsEvents("challenge_join", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName), q_2.a("tab_name", tabName), q_2.a("element", element), q_2.a("success", b_2.a(success)), q_2.a("button_type", buttonType), q_2.a("failure_reason", failureReason))).addDefaultEvents(continuation);
  }
}
