/*
 * Reports a screen view from the timeline activity, tagged with the caller's screen id, through
 * the activity's analytics interactor.
 */
package app.feed.events

import com.miriria.feed.TimelineActivity

class TimelineScreenViewEventSender(
    private val activity: TimelineActivity,
    private val screenId: String
) {

    suspend fun send() {

        val analyticsInteractor = activity.feedAnalyticsInteractor
        val firebaseAnalytics = activity.firebaseAnalytics

        // First and last source are fixed at link and user; feedViewModel is not null-checked, but
        // missing user info yields empty strings.
        analyticsInteractor.sendScreenViewEvent(
            firebaseAnalytics = firebaseAnalytics,
            firstSource = "link",
            lastSource = "user",
            email = activity.feedViewModel.getUserInfo()?.email.orEmpty(),
            currentUserId = activity.feedViewModel.getUserInfo()?.userId.orEmpty(),
            screenId = screenId

        ) { metaData ->
            activity.eventListener?.onScreenViewEvent(metaData)
        }
    }
}
