package utils

import android.content.Context

object AppUtils {

    /** The host app's label, as the launcher shows it. */
    fun getAppName(context: Context): String =
        context.packageManager.getApplicationLabel(context.applicationInfo).toString()
}
