/*
 * Builds the same screen_load event as ScreenLoadEvent, with five string properties, and returns
 * whatever addDefaultEvents produces.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ScreenLoadReportEvent {
  public final Object track(String source, String journeyEntryPoint, String userEmail, String userName,
      String pageName, Continuation<? super AnalyticsEvents> continuation) {
    // The Continuation is passed straight to addDefaultEvents, so any suspension happens there and
    // track adds none of its own.
    return new AnalyticsEvents("screen_load", MapsKt.mutableMapOf(TuplesKt.to("source", source), TuplesKt.to("Journey_entry_point", journeyEntryPoint), TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName))).addDefaultEvents(continuation);
  }
}
