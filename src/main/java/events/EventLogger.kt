package events

import android.content.Context
import android.os.Bundle

/**
 * The screens' event logger: writes each named event, with its parameters, to the application's
 * event log (events.Analytics).
 */
class EventLogger private constructor(private val log: Analytics) {

    fun logEvent(eventName: String) {
        log.logEvent(eventName, Bundle())
    }

    fun logEvent(eventName: String, params: Bundle?) {
        log.logEvent(eventName, params ?: Bundle())
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context): EventLogger = EventLogger(Analytics.AnalyticsFactory.getInstance(context))

        @JvmStatic
        fun getInstance(context: Context): EventLogger = newLogger(context)
    }
}
