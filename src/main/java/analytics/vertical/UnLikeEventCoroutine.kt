/*
 * Reports an unlike of a home-feed video, combining the viewer's identity with the uploader's id,
 * email and follower count taken from the video's user.
 */
package analytics.vertical

import app.client.model.VideoInfo
import app.common.util.joinWithCommas
import com.miriria.feed.vertical.VerticalFeedFragment

suspend fun UnLikeEventCoroutine(
    videoFragment: VerticalFeedFragment,
    user: VideoInfo
) {
    val interactor = videoFragment.analyticsInteractor

    // isLike is fixed to false and contentReaction to 0; hashtags are merged into one string by
    // joinWithCommas, and the question id goes as NA.
    interactor.sendContentUnlikeEvent(
        videoFragment.firebaseAnalytics,
        email = videoFragment.feedViewModel?.userData?.email ?: "",
        currentUserId = videoFragment.feedViewModel?.userData?.userId ?: "",
        isLike = false,
        followerCount = user.user.followersCount,
        contentReaction = 0,
        screenName = "Home",
        eventName = "HomeFeed",
        videoId = user.videoId,
        isAnswer = true,
        questionId = "NA",
        uploaderUserId = user.user.userId,
        uploaderEmail = user.user.email,
        hashtag = joinWithCommas(user.hashtags),
        videoType = "video"
    ) {
        videoFragment.eventListener?.onUnlikeEvent(it)
    }
}
