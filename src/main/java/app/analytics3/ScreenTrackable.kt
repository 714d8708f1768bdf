package app.analytics3

import android.app.Activity

/**
 * Reports which screen is on view. The base screens call trackScreen, the tracker implements
 * logScreen; both are the same report.
 */
interface ScreenTrackable {
    fun logScreen(activity: Activity, screenName: String)

    fun trackScreen(activity: Activity, screenName: String) = logScreen(activity, screenName)
}
