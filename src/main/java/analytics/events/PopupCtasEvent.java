/*
 * Builds a popup_CTAs event naming the popup and button a user acted on, with source, page and
 * tab, and returns addDefaultEvents' result.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class PopupCtasEvent {
  public final Object track(String source, String userEmail, String userName, String pageName,
      String popupName, String buttonType, String element, String tabName,
      Continuation<? super AnalyticsEvents> continuation) {
    // All eight values are strings, stored without boxing; the event name keeps its capital CTAs.
    return new AnalyticsEvents("popup_CTAs", MapsKt.mutableMapOf(TuplesKt.to("source", source), TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("popup_name", popupName), TuplesKt.to("button_type", buttonType), TuplesKt.to("element", element), TuplesKt.to("tab_name", tabName))).addDefaultEvents(continuation);
  }
}
