/*
 * Builds a thumbnail_click event recording the clicked item's vertical and horizontal index
 * alongside user, page, tab, element and content type, and returns addDefaultEvents' result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ThumbnailClickEvent {
  /**
   * There are no creator fields here, unlike ViewClickEvent; eight keys are set.
   */
  public final Object track(String userEmail, String userName, String pageName, String tabName,
      String verticalIndex, String horizontalIndex, String element, String contentType,
      Continuation<? super AnalyticsEvents> continuation) {
    // verticalIndex and horizontalIndex are strings, so callers convert the positions to text. No
    // value here passes through Boxing.
    return new AnalyticsEvents("thumbnail_click", MapsKt.mutableMapOf(TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("tab_name", tabName), TuplesKt.to("vertical_index", verticalIndex), TuplesKt.to("horizontal_index", horizontalIndex), TuplesKt.to("element", element), TuplesKt.to("content_type", contentType))).addDefaultEvents(continuation);
  }
}
