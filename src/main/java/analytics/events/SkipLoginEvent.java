/*
 * Builds a skip_login event whose only property is the page name, then returns what
 * addDefaultEvents produces.
 */
package analytics.events;

import analytics.AnalyticsEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class SkipLoginEvent {
  public final Object track(String pageName, Continuation<? super AnalyticsEvents> continuation) {
    return new AnalyticsEvents("skip_login", MapsKt.mutableMapOf(TuplesKt.to("page_name", pageName))).addDefaultEvents(continuation);
  }
}
