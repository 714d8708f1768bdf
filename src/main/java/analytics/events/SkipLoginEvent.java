package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class SkipLoginEvent {
  public final Object track(String pageName, d_2<? super AnalyticsEvents> continuation) {
    // Carries page_name alone, with no user email or name.
    return new AnalyticsEvents("skip_login", f0_2.l(q_2.a("page_name", pageName))).addDefaultEvents(continuation);
  }
}
