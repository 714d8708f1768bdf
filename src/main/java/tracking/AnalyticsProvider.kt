package tracking

import android.content.Context
import analytics.Analytics

/**
 * Hands the screens the one page-analytics object of the application (analytics.Analytics), made
 * on first use from the application context.
 */
object AnalyticsProvider {
    @Volatile
    private var instance: Analytics? = null

    @JvmStatic
    fun getInstance(context: Context?): Analytics {
        return instance ?: synchronized(this) {
            instance ?: Analytics(requireNotNull(context) { "context" }.applicationContext).also { instance = it }
        }
    }

    @JvmStatic
    fun getAnalytics(context: Context?): Analytics = getInstance(context)
}
