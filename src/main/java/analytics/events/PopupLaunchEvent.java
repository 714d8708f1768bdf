package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class PopupLaunchEvent {
  public final Object track(String source, String userEmail, String userName, String pageName,
      String popupName, String tabName, d_2<? super AnalyticsEvents> continuation) {
    // Same keys as PopupCtasEvent minus button_type and element. popup_name is the key the two
    // share.
    return new AnalyticsEvents("popup_launch", f0_2.l(q_2.a("source", source), q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName), q_2.a("popup_name", popupName), q_2.a("tab_name", tabName))).addDefaultEvents(continuation);
  }
}
