/*
 * Builds popup analytics events, one for a CTA tap and one for a popup launch, and passes each to
 * the caller's sendEvent callback. Then, only when a FirebaseAnalytics instance is given, it logs
 * the event and sends its name and params, converted to a Bundle, to Firebase. The methods hold no
 * state.
 */
package app.analytics5

import analytics.events.PopupCtasEvent
import analytics.events.PopupLaunchEvent
import analytics.AnalyticsEvents
import app.logging.Logger
import utils.BundleUtils
import com.google.firebase.analytics.FirebaseAnalytics

class CommonAnalyticsInteractor() {
    suspend fun sendPopupCTAEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        screenName: String,
        popupId: String,
        popupName: String,
        ctaName: String,
        ctaId: String,
        ctaType: String,
        ctaText: String,
        ctaUrl: String,
        sendEvent: (AnalyticsEvents) -> Unit
    ) {
        // track takes popupId, ctaName, ctaId, popupName in that order, unlike the parameter list,
        // so keep this order when editing.
        val event = PopupCtasEvent().track( popupId , ctaName, ctaId, popupName, ctaType, ctaText, ctaUrl, screenName)
        sendEvent(event)
        // A null Firebase instance skips only the logging and the Firebase call, because sendEvent
        // has already run.
        firebaseAnalytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }

    suspend fun sendPopupLaunchEvent(
        firebaseAnalytics: FirebaseAnalytics?,
        screenName: String,
        popupId: String,
        popupName: String,
        ctaName: String,
        ctaId: String,
        ctaType: String,
        sendEvent: (AnalyticsEvents) -> Unit,
    ) {
        val event = PopupLaunchEvent().track( popupId, ctaName, ctaId, popupName, ctaType, screenName)
        sendEvent(event)
        firebaseAnalytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            firebaseAnalytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }
}
