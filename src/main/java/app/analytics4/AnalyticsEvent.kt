/*
 * Abstract base for analytics events: an event name plus a mutable parameter map.
 */
package app.analytics4

abstract class AnalyticsEvent(
    val eventName: String,
    val params: MutableMap<String, Any>,
)
