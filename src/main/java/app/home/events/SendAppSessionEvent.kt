/*
 * Logs an app-session event and hands the resulting event to the tracker's consume, if a tracker
 * exists.
 */
package app.home.events

import com.miriria.home.HomeActivity

internal class SendAppSessionEvent(private val activity: HomeActivity) {
    suspend operator fun invoke() {
        activity.analyticsLogger.logAppSession(activity.firebaseAnalytics) { event ->
            activity.analyticsTracker?.consume(event)
        }
    }
}
