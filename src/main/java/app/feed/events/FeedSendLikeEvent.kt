/*
 * Reports a like on a home-feed video to analytics, sending the viewer's email and id, the owner's
 * follower count, id and email, and the video's hashtags joined with commas, then passes the
 * resulting event to the first-event listener.
 */
package app.feed.events

import app.client.model.VideoInfo
import app.common.util.joinWithCommas
import com.miriria.feed.FeedFragment

suspend fun FeedFragment.sendFeedLikeEvent(videoInfo: VideoInfo) {
    // A null view model or profile sends empty email and id.
    analyticsInteractor.sendContentLikeEvent(
        mFirebaseAnalytics,
        feedViewModel?.getUserProfile()?.email ?: "",
        feedViewModel?.getUserProfile()?.userId ?: "",
        false,
        videoInfo.user.followersCount,
        0,
        "Home",
        "HomeFeed",
        videoInfo.videoId,
        true,
        "NA",
        videoInfo.user.userId,
        videoInfo.user.email,
        contentType = "video",
        hashTag = videoInfo.hashtags.joinWithCommas()
    ) {
        firstEventListener?.onLikeEvent(it)
    }
}
