package com.miriria.feed.vertical

import android.content.Context
import android.os.SystemClock

/**
 * Times how long the feed is in front: start when it is shown, stop when it goes; each stretch of
 * at least the minimum length is added to the total kept in the module's preferences.
 */
object SessionTimer {
    private const val PREFS = "miriria_feed_session"
    private const val TOTAL_MS = "total_feed_time_ms"

    private var appContext: Context? = null
    private var startedAt = 0L
    private var minimumMs = 0L

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Starts a stretch; one shorter than [minimumSeconds] is not counted. */
    fun start(minimumSeconds: Long) {
        minimumMs = minimumSeconds * 1000
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt == 0L) return
        val elapsed = SystemClock.elapsedRealtime() - startedAt
        startedAt = 0L
        if (elapsed < minimumMs) return
        val prefs = appContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE) ?: return
        prefs.edit().putLong(TOTAL_MS, prefs.getLong(TOTAL_MS, 0L) + elapsed).apply()
    }

    /** The feed time counted so far, in milliseconds. */
    fun totalMillis(context: Context): Long =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(TOTAL_MS, 0L)
}
