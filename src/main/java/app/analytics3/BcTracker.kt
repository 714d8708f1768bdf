package app.analytics3

import analytics.Analytics
import analytics.AnalyticsFactory
import android.content.Context
import javax.inject.Inject

/**
 * Reports club screens and home tabs to the page analytics as PAGEVIEW events under the name each
 * screen gives itself ("Fixtures", "Home-Gallery", ...).
 */
class BcTracker @Inject constructor(private val context: Context) {

    fun trackScreen(screenName: String) = pushPageView(screenName)

    fun logScreen(screenName: String) = pushPageView(screenName)

    fun track(screenName: String) = pushPageView(screenName)

    private fun pushPageView(screenName: String) {
        AnalyticsFactory.getInstance(context)
            .pushEvent(Analytics.PAGEVIEW, mutableMapOf(Analytics.SCREEN_NAME to screenName), null)
    }
}
