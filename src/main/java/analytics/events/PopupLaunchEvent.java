/*
 * Builds a popup_launch event recording which popup appeared, from which source, on which page and
 * tab, and returns the result of addDefaultEvents.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class PopupLaunchEvent {
  public final Object track(String source, String userEmail, String userName, String pageName,
      String popupName, String tabName, Continuation<? super AnalyticsEvents> continuation) {
    // Six string keys, none boxed; unlike PopupCtasEvent there is no button_type or element.
    return new AnalyticsEvents("popup_launch", MapsKt.mutableMapOf(TuplesKt.to("source", source), TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName), TuplesKt.to("popup_name", popupName), TuplesKt.to("tab_name", tabName))).addDefaultEvents(continuation);
  }
}
