/*
 * Sends a home-feed share event for a video, marked successful, with the current user as both
 * viewer and sharer.
 */
package analytics.vertical

import app.client.model.VideoInfo
import com.miriria.feed.vertical.VerticalFeedFragment

suspend fun ShareEventCoroutine(
    videoFragment: VerticalFeedFragment,
    user: VideoInfo
) {
    val interactor = videoFragment.analyticsInteractor
    // A missing view model or user data yields empty strings in all four user fields; unknown
    // details go as NA.
    interactor.sendShareEvent(
        videoFragment.firebaseAnalytics,
        email = videoFragment.feedViewModel?.userData?.email ?: "",
        currentUserId = videoFragment.feedViewModel?.userData?.userId ?: "",
        eventName = "HomeFeed",
        viewingVideoId = "NA",
        videoId = user.title,
        isSuccess = true,
        answerShare = "NA",
        shareByEmail = videoFragment.feedViewModel?.userData?.email ?: "",
        shareByUserId = videoFragment.feedViewModel?.userData?.userId ?: "",
        shareType = "NA",
        platformUsed = "NA"
    ) {
        videoFragment.eventListener?.onShareEvent(it)
    }
}
