/*
 * Reports a share of a home-feed video to analytics, identified by its title, and passes the
 * resulting event to the first-event listener.
 */
package app.feed.events

import app.client.model.VideoInfo
import com.miriria.feed.FeedFragment

suspend fun FeedFragment.sendFeedShareEvent(videoInfo: VideoInfo) {
    // The viewer's email and id fill both the first identity pair and the later pair of identity
    // slots.
    analyticsInteractor.sendShareEvent(
        mFirebaseAnalytics,
        feedViewModel?.getUserProfile()?.email ?: "",
        feedViewModel?.getUserProfile()?.userId ?: "",
        "HomeFeed",
        "NA",
        videoInfo.title,
        true,
        "NA",
        feedViewModel?.getUserProfile()?.email ?: "",
        feedViewModel?.getUserProfile()?.userId ?: "",
        "NA",
        "NA"
    ){
        firstEventListener?.onShareEvent(it)
    }
}
