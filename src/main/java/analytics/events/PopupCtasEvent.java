package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class PopupCtasEvent {
  public final Object track(String source, String userEmail, String userName, String pageName,
      String popupName, String buttonType, String element, String tabName,
      d_2<? super AnalyticsEvents> continuation) {
    // source leads and tab_name comes last. popup_CTAs is mixed case and shares popup_name with
    // PopupLaunchEvent.
    return new AnalyticsEvents("popup_CTAs", f0_2.l(q_2.a("source", source), q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName), q_2.a("popup_name", popupName), q_2.a("button_type", buttonType), q_2.a("element", element), q_2.a("tab_name", tabName))).addDefaultEvents(continuation);
  }
}
