package analytics.events;

import analytics.AnalyticsEvents;
import gx.q_2;
import hx.f0_2;
import kx.d_2;

public final class ThumbnailClickEvent {
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String verticalIndex, String horizontalIndex, String element, String contentType,
      d_2<? super AnalyticsEvents> continuation) {
    // verticalIndex and horizontalIndex are strings, so callers convert the positions to text. No
    // value here passes through b_2.
    return new AnalyticsEvents("thumbnail_click", f0_2.l(q_2.a("user_email", userEmail), q_2.a("user_name", userName), q_2.a("page_name", pageName), q_2.a("tab_name", tabName), q_2.a("vertical_index", verticalIndex), q_2.a("horizontal_index", horizontalIndex), q_2.a("element", element), q_2.a("content_type", contentType))).addDefaultEvents(continuation);
  }
}
