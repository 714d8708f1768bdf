/*
 * Passes screen names and events to the FirebaseAnalytics instance given at construction, but logs
 * no screen when the name is empty.
 */
package app.analytics3

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticsTracker(
    private val firebaseAnalytics: FirebaseAnalytics
) : ScreenTrackable {

    override fun logScreen(activity: Activity, screenName: String) {
        if (!TextUtils.isEmpty(screenName)) {
            // A null class override leaves Firebase to use the activity's own class name.
            firebaseAnalytics.setCurrentScreen(activity, screenName, null)
        }
    }

    fun logEvent(eventName: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    companion object {}
}
