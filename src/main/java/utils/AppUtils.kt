package utils

import android.content.Context

object AppUtils {
    private var pendingDeepLink = ""

    /** A deep link kept for the club app to open once it is in front again; "" when none. */
    fun getPendingDeepLink(): String = pendingDeepLink

    fun setPendingDeepLink(link: String) {
        pendingDeepLink = link
    }

    /** The host app's label, as the launcher shows it. */
    fun getAppName(context: Context): String =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()
}
