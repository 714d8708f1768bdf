package utils

import android.content.Context
import com.google.android.exoplayer2.util.Util

/** The user agent the players send: the app's name and the player library's version. */
object UserAgentProvider {
    fun create(context: Context): String = Util.getUserAgent(context, context.packageName)
}
