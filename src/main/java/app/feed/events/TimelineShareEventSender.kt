package app.feed.events

import app.client.model.VideoInfo
import com.miriria.feed.TimelineActivity

class TimelineShareEventSender(
    private val activity: TimelineActivity,
    private val item: VideoInfo
) {

    suspend fun send() {

        val analyticsInteractor = activity.feedAnalyticsInteractor
        val firebaseAnalytics = activity.firebaseAnalytics

        // Subscribed is fixed at true, unlike the feed unlike event. Position, source and filter
        // type are NA. Each field re-reads the user info, and all four are empty when it is
        // absent.
        analyticsInteractor.sendShareEvent(
            firebaseAnalytics = firebaseAnalytics,
            email = activity.feedViewModel.getUserInfo()?.email.orEmpty(),
            currentUserId = activity.feedViewModel.getUserInfo()?.userId.orEmpty(),
            tab = "ActivityTimeline",
            category = "NA",
            contentId = item.title,
            currentUserSubscribed = true,
            contentSource = "NA",
            contentProducerEmail = activity.feedViewModel.getUserInfo()?.email.orEmpty(),
            contentProducerUserId = activity.feedViewModel.getUserInfo()?.userId.orEmpty(),
            position = "NA",
            playerFilterType = "NA",
        ) { metaData ->
            activity.eventListener?.onShareEvent(metaData)
        }
    }
}
