package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class ScreenLoadTrackingEvent {
  public final Object track(String source, String journeyEntryPoint, String userEmail, String userName,
      String pageName, d_2<? super AnalyticsEvents> continuation) {
    // Emits exactly what ScreenLoadEvent emits. A key changed here alone would split the
    // screen_load data.
    return new AnalyticsEvents("screen_load", f0_2.l(q_2.a("source", source), q_2.a("Journey_entry_point", journeyEntryPoint), q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName))).addDefaultEvents(continuation);
  }
}
