/*
 * Logs an app-launch event and hands the resulting event to the tracker's track, if a tracker
 * exists.
 */
package app.home.events

import com.miriria.home.HomeActivity

internal class SendAppLaunchEvent(private val activity: HomeActivity) {
    suspend operator fun invoke() {
        activity.analyticsLogger.logAppLaunch(activity.firebaseAnalytics) { event ->
            activity.analyticsTracker?.track(event)
        }
    }
}
