/*
 * Builds a content_creation event from the source, entry point, user and page, and returns the
 * result of addDefaultEvents on it.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class ContentCreationEvent {
  public final Object track(String source, String journeyEntryPoint, String userEmail, String userName,
      String pageName, Continuation<? super AnalyticsEvents> continuation) {
    // All five values are strings and go in unboxed; the entry-point key is spelled
    // Journey_entry_point with a capital J.
    return new AnalyticsEvents("content_creation", MapsKt.mutableMapOf(TuplesKt.to("source", source), TuplesKt.to("Journey_entry_point", journeyEntryPoint), TuplesKt.to("user_email", userEmail), TuplesKt.to("user_name", userName), TuplesKt.to("page_name", pageName))).addDefaultEvents(continuation);
  }
}
