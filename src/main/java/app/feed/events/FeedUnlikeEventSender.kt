/*
 * Reports a home feed video unlike, combining the viewer's identity from the feed view model with
 * the video's id, owner and hashtags for the analytics interactor.
 */
package app.feed.events

import app.client.model.VideoInfo
import app.common.util.joinWithCommas
import com.miriria.feed.FeedFragment

class FeedUnlikeEventSender(
    private val fragment: FeedFragment,
    private val item: VideoInfo
) {

    suspend fun send() {

        val analyticsInteractor = fragment.feedAnalyticsInteractor
        val firebaseAnalytics = fragment.firebaseAnalytics

        // Subscribed is fixed at false and attempt at 0, orientation is NA and content type is
        // video; hashtags pass through joinWithCommas, and the owner's follower count, id and
        // email come from item.user.
        analyticsInteractor.sendContentUnlikeEvent(
            firebaseAnalytics = firebaseAnalytics,
            email = fragment.getFeedViewModel()?.getUserInfo()?.email.orEmpty(),
            currentUserId = fragment.getFeedViewModel()?.getUserInfo()?.userId.orEmpty(),
            currentUserSubscribed = false,
            followersCount = item.user.followersCount,
            attempt = 0,
            tab = "Home",
            category = "HomeFeed",
            eventVideoId = item.videoId,
            isVideo = true,
            orientation = "NA",
            eventProducerUserId = item.user.userId,
            eventProducerEmail = item.user.email,
            tags = item.hashtags.joinWithCommas(),
            contentType = "video"
        ) { metaData ->
            fragment.getEventListener()?.onContentUnlikeEvent(metaData)
        }
    }
}
