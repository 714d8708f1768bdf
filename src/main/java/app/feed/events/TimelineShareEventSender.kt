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
        // type are NA. The viewer's fields re-read the user info, and both are empty when it is
        // absent; the producer's fields are the video owner's.
        analyticsInteractor.sendShareEvent(
            firebaseAnalytics = firebaseAnalytics,
            email = activity.feedViewModel.getUserInfo()?.email.orEmpty(),
            currentUserId = activity.feedViewModel.getUserInfo()?.userId.orEmpty(),
            tab = "ActivityTimeline",
            category = "NA",
            contentId = item.title,
            currentUserSubscribed = true,
            contentSource = "NA",
            contentProducerEmail = item.user.email,
            contentProducerUserId = item.userId,
            position = "NA",
            playerFilterType = "NA",
        ) { metaData ->
            activity.eventListener?.onShareEvent(metaData)
        }
    }
}
