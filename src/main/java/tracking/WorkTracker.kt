package tracking

import logging.Logger

/**
 * Counts the runs of the module's background work and when the last one started.
 */
object WorkTracker {

    @Volatile
    var startedCount = 0
        private set

    @Volatile
    var lastStartedAt = 0L
        private set

    @JvmStatic
    @Synchronized
    fun onWorkStarted() {
        startedCount++
        lastStartedAt = System.currentTimeMillis()
        Logger.log("Background work started (run $startedCount)")
    }
}
