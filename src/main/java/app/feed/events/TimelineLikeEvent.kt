/*
 * Reports a like on a video from the activity timeline to analytics with the same fields as the
 * home-feed like, but under the ActivityTimeline screen with NA for the section, then passes the
 * event to the first-event listener.
 */
package app.feed.events

import app.client.model.VideoInfo
import app.common.util.joinWithCommas
import com.miriria.feed.TimelineActivity

suspend fun TimelineActivity.sendTimelineLikeEvent(videoInfo: VideoInfo) {
    // feedViewModel is dereferenced directly here, so only a null profile falls back to empty
    // strings.
    analyticsInteractor.sendContentLikeEvent(
        mFirebaseAnalytics,
        feedViewModel.getUserProfile()?.email ?: "",
        feedViewModel.getUserProfile()?.userId ?: "",
        false,
        videoInfo.user.followersCount,
        0,
        "ActivityTimeline",
        "NA",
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
