/*
 * Builds sign-up and login analytics events and sends each one to two places. Each of the four
 * general senders creates an event from its tracker class and hands it to the caller's callback
 * first. Then, only when a FirebaseAnalytics instance is given, the sender logs the event's name
 * and params and sends them, with the params converted to a Bundle. The shorter overloads further
 * down fix the page, category and action arguments and route the event to a CompositeEventListener
 * through reportTo. loginSocialSuccess and setSignInDataToAnalytics only write to the log.
 */
package signup.analytics

import analytics.AnalyticsEvents
import analytics.events.CompositeEventListener
import auth.SignInInfo
import analytics.events.LoginClickEvent
import analytics.events.RegisterClickEvent
import analytics.events.ScreenLoadLogEvent
import analytics.events.SkipLoginEvent
import com.google.firebase.analytics.FirebaseAnalytics
import logging.Logger
import utils.BundleUtils

class SignupAnalyticsInteractor {
    suspend fun sendLoginClickEvent(analytics: FirebaseAnalytics?, currentPage: String, category: String, action: String, isCTA: Boolean, position: Int, mediaPosition: Int, callBack:(event: AnalyticsEvents) -> Unit ) {
        val event = LoginClickEvent().track(currentPage, category, action, isCTA, position, mediaPosition)
        // The callback runs even when analytics is null, so listeners receive every event whether
        // or not Firebase is present.
        callBack.invoke(event)
        analytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            analytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }

    /**
     * Same flow as the login sender; only the tracker differs, which here is RegisterClickEvent.
     */
    suspend fun sendRegisterClickEvent(analytics: FirebaseAnalytics?, currentPage: String, category: String, action: String, isCTA: Boolean, position: Int, mediaPosition: Int, callBack:(event: AnalyticsEvents) -> Unit ) {
        val event = RegisterClickEvent().track(currentPage, category, action, isCTA, position, mediaPosition)
        callBack.invoke(event)
        analytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            analytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }

    /**
     * The two-argument overload further down calls this one, filling in the sign-up screen's
     * class, name and page.
     */
    suspend fun sendScreenViewEvent(analytics: FirebaseAnalytics?, environmentName: String, screenClass: String, screenName: String, currentPage: String, subType: String, callBack:(event: AnalyticsEvents) -> Unit ) {
        val event = ScreenLoadLogEvent().track(environmentName, screenClass, screenName, currentPage, subType)
        callBack.invoke(event)
        analytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            analytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }

    /**
     * Takes only the environment name, which SkipLoginEvent.track receives as its sole argument.
     */
    suspend fun sendSkipLoginEvent(analytics: FirebaseAnalytics?, environmentName: String, callBack:(event: AnalyticsEvents) -> Unit ) {
        val event = SkipLoginEvent().track(environmentName)
        callBack.invoke(event)
        analytics?.let {
            Logger.log("Event Name: ${event.eventName}, Params: ${event.params}")
            analytics.logEvent(event.eventName, BundleUtils.toBundle(event.params))
        }
    }


    /** Notes a completed social sign-in for the host's analytics. */
    fun loginSocialSuccess(callBack: CompositeEventListener) {
        // Only the listener's class name is logged; no event is built or sent.
        Logger.log("Social login success, reported to ${callBack.javaClass.name}")
    }

    /** Notes the signed-in user for analytics. */
    fun setSignInDataToAnalytics(signInInfo: SignInInfo) {
        // Only the user id reaches the log; no analytics property is set here.
        Logger.log("Signed in user ${signInInfo.userid}")
    }
    /** The sign-up screen's view, as sendScreenViewEvent reports it. */
    suspend fun sendScreenViewEvent(analytics: FirebaseAnalytics?, callBack: CompositeEventListener?) =
        sendScreenViewEvent(analytics, "", "SignupFragment", "signup", "signup", "") { reportTo(callBack, it) }

    /** A completed sign-up, as a register click on the sign-up page. */
    suspend fun sendSignUpEvent(analytics: FirebaseAnalytics?, callBack: CompositeEventListener?) =
        sendRegisterClickEvent(analytics, "signup", "signup", "register", true, 0, 0) { reportTo(callBack, it) }

    /** A sign-in that a social sign-up completed, as a login click on the sign-up page. */
    suspend fun sendLoginEvent(signInInfo: SignInInfo, analytics: FirebaseAnalytics?, callBack: CompositeEventListener?) {
        // Logs the user id, then reports the sign-in as a login click with page and category
        // signup, action login, CTA true and both positions 0.
        Logger.log("Signed up and in: ${signInInfo.userid}")
        sendLoginClickEvent(analytics, "signup", "signup", "login", true, 0, 0) { reportTo(callBack, it) }
    }

    /** Skipping sign-up. */
    suspend fun sendSkipEvent(analytics: FirebaseAnalytics?, callBack: CompositeEventListener?) =
        sendSkipLoginEvent(analytics, "") { reportTo(callBack, it) }

    /**
     * A null listener drops the event silently; a listener that is present gets it through
     * receiveEventA.
     */
    private fun reportTo(callBack: CompositeEventListener?, event: AnalyticsEvents) {
        callBack?.receiveEventA(event)
    }
}
