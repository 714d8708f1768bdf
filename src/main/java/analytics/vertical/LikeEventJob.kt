/*
 * Sends a like event for one video, combining the current user's email and ID with the video's ID,
 * its creator's follower count, ID and email, and its hashtags.
 */
package analytics.vertical

import com.miriria.feed.vertical.VerticalFeedFragment
import app.client.model.VideoInfo
import util.joinWithCommas

internal class LikeEventJob(
    private val fragment: VerticalFeedFragment,
    private val user: VideoInfo,
) {
    suspend operator fun invoke() {
        // joinWithCommas turns the hashtags into one string; the remaining literal arguments are
        // the same on every call.
        fragment.feedAnalytics.sendContentLikeEvent(
            fragment.firebaseAnalytics,
            fragment.feedViewModel?.getUserData()?.getEmail().orEmpty(),
            fragment.feedViewModel?.getUserData()?.getUserId().orEmpty(),
            false,
            user.user.followersCount,
            0,
            "Home",
            "HomeFeed",
            user.videoId,
            true,
            "NA",
            user.user.userId,
            user.user.email,
            user.hashtags.joinWithCommas(),
            "video",
        ) { res -> fragment.eventListener?.onContentLikeEvent(res) }
    }
}
