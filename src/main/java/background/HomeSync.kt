package background

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.miriria.home.HomeActivity
import kotlinx.coroutines.flow.collect

/**
 * The home screen's background work, launched in its lifecycle scope.
 */

/** Logs a screen view of the tab the user opened. */
suspend fun trackScreen(activity: HomeActivity, screenName: String) {
    activity.firebaseAnalytics?.logEvent(
        FirebaseAnalytics.Event.SCREEN_VIEW,
        bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName)
    )
}

/** Sends the signed-in user's push token, with a fresh nonce, and logs how it went. */
suspend fun syncUserConfig(activity: HomeActivity, token: String) {
    val nonce = System.currentTimeMillis().toString()
    activity.createRequestFlow(token, nonce).collect { activity.handleFcmTokenUpdate(it) }
}

/** Redraws the bottom bar from the stored user once the screen is up (sign-in may have changed it). */
suspend fun syncUserData(activity: HomeActivity) {
    activity.onUserInfoUpdated(activity.userRepository)
}

/** Starts an interstitial load when the project's ads are on. */
suspend fun syncAppConfig(activity: HomeActivity) {
    activity.loadInterstitialAd()
}
