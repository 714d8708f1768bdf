package signup.analytics

import analytics.AnalyticsEvents
import analytics.events.LoginClickEvent
import analytics.events.RegisterClickEvent
import analytics.events.ScreenLoadLogEvent
import analytics.events.SkipLoginEvent
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import util.toBundle

/**
 * Each method builds a tracked event, hands it to the callback, then sends it to Firebase only
 * when an analytics instance is given.
 */
class SignupAnalyticsInteractor {
    suspend fun sendLoginClickEvent(analytics: FirebaseAnalytics?, currentPage: String, category: String, action: String, isCTA: Boolean, position: Int, mediaPosition: Int, callBack:(event: AnalyticsEvents) -> Unit ) {
        val event = LoginClickEvent().track(currentPage, category, action, isCTA, position, mediaPosition)
        // The callback runs before the null check, so callers always receive the event even when
        // analytics is null.
        callBack.invoke(event)
        // With null analytics nothing is logged or sent.
        analytics?.let {
            Logger.log("Event Name: ${event.getEventName()}, Params: ${event.getParams()}")
            // Params are converted to a Bundle because logEvent takes a Bundle.
            analytics.logEvent(event.getEventName(), event.getParams().toBundle())
        }
    }

    suspend fun sendRegisterClickEvent(analytics: FirebaseAnalytics?, currentPage: String, category: String, action: String, isCTA: Boolean, position: Int, mediaPosition: Int, callBack:(event: AnalyticsEvents) -> Unit ) {
        val event = RegisterClickEvent().track(currentPage, category, action, isCTA, position, mediaPosition)
        callBack.invoke(event)
        analytics?.let {
            Logger.log("Event Name: ${event.getEventName()}, Params: ${event.getParams()}")
            analytics.logEvent(event.getEventName(), event.getParams().toBundle())
        }
    }

    suspend fun sendScreenViewEvent(analytics: FirebaseAnalytics?, environmentName: String, screenClass: String, screenName: String, currentPage: String, subType: String, callBack:(event: AnalyticsEvents) -> Unit ) {
        val event = ScreenLoadLogEvent().track(environmentName, screenClass, screenName, currentPage, subType)
        callBack.invoke(event)
        analytics?.let {
            Logger.log("Event Name: ${event.getEventName()}, Params: ${event.getParams()}")
            analytics.logEvent(event.getEventName(), event.getParams().toBundle())
        }
    }

    suspend fun sendSkipLoginEvent(analytics: FirebaseAnalytics?, environmentName: String, callBack:(event: AnalyticsEvents) -> Unit ) {
        val event = SkipLoginEvent().track(environmentName)
        callBack.invoke(event)
        analytics?.let {
            Logger.log("Event Name: ${event.getEventName()}, Params: ${event.getParams()}")
            analytics.logEvent(event.getEventName(), event.getParams().toBundle())
        }
    }


}
