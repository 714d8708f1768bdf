package app.analytics3

import android.app.Activity

/**
 * Records that a screen was shown; the base screens call it on resume and when a page becomes visible.
 */
interface ScreenTrackable {
    fun logScreen(activity: Activity, screenName: String)
}
