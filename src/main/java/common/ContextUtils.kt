package common

import android.content.Context

/** Keeps the application context for helpers that run without a screen at hand. */
object ContextUtils {
    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
