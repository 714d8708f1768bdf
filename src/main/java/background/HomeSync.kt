package background

import analytics.AnalyticsEvents
import analytics.events.AppLaunchEvent
import analytics.events.AppSessionEvent
import androidx.core.os.bundleOf
import com.miriria.home.HomeActivity

/**
 * The home screen's background work, launched in its lifecycle scope: its analytics events (app
 * launch, app session, each tab it opens), sent to Firebase Analytics and to the host's analytics
 * callback, and the push-token update.
 */

private fun HomeActivity.send(event: AnalyticsEvents) {
    firebaseAnalytics?.logEvent(event.eventName, bundleOf(*event.params.map { it.key to it.value }.toTypedArray()))
}

/** Logs the tab the user opened, with the signed-in user when there is one. */
suspend fun trackScreen(activity: HomeActivity, screenName: String) {
    val user = activity.userRepository.userInfo
    val event = AnalyticsEvents(
        screenName,
        mutableMapOf("link" to "Home", "user" to "${user?.userId}", "user_name" to "${user?.userName}")
    ).addDefaultEvents()
    activity.send(event)
    activity.analyticsCallback?.report(event)
}

/** Sends the signed-in user's push token, with a fresh nonce, and logs how it went. */
suspend fun syncUserConfig(activity: HomeActivity, token: String) {
    val nonce = System.currentTimeMillis().toString()
    activity.createRequestFlow(token, nonce).collect { activity.handleFcmTokenUpdate(it) }
}

/** Logs that the module was launched (app_launch). */
suspend fun syncUserData(activity: HomeActivity) {
    val event = AppLaunchEvent().track() as AnalyticsEvents
    activity.send(event)
    activity.analyticsCallback?.log(event)
}

/** Logs the start of a session in the module (app_session). */
suspend fun syncAppConfig(activity: HomeActivity) {
    val event = AppSessionEvent().track() as AnalyticsEvents
    activity.send(event)
    activity.analyticsCallback?.consume(event)
}
