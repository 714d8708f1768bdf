/*
 * Logs the named event with the fixed values "link", "Home" and "user", then the current user's id
 * and name, and forwards the result to the tracker's report.
 */
package app.home.events

import com.miriria.home.HomeActivity

internal class SendEvent(private val activity: HomeActivity, private val eventName: String) {

    suspend operator fun invoke() {
        activity.analyticsLogger.logEvent(
            activity.firebaseAnalytics,
            eventName,
            "link", "Home", "user", activity.sessionManager.currentUser()?.userId().toString(), activity.sessionManager.currentUser()?.userName().toString()
        ) { event ->
            activity.analyticsTracker?.report(event)
        }
    }
}
