/*
 * Each function only builds a coroutine body; nothing runs until the screen hands it to launch. A
 * loader's flow call may return null, and then no collection starts. launchIn(this) makes the
 * collection a child of the launching coroutine, so cancelling that scope stops it. Every tracker
 * goes through logEvent, which tags the event with the screen name and, when a video is known, its
 * ids.
 */
package timeline

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import app.client.model.VideoInfo
import app.video.VideoEventByUserReq
import com.miriria.feed.TimelineActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The grid timeline's coroutine bodies, each started with lifecycleScope.launch(block = ...): the
 * loaders collect one of the screen's flows into its handler in the launching scope, the trackers
 * send the screen's analytics events.
 */

private const val SCREEN = "ActivityTimeline"

fun CategoryVideosLoader(activity: TimelineActivity, categoryId: String): suspend CoroutineScope.() -> Unit = {
    activity.categoryRailFlow(categoryId)?.onEach { activity.handleRail(it) }?.launchIn(this)
}

fun UserVideosLoader(activity: TimelineActivity, page: Int): suspend CoroutineScope.() -> Unit = {
    activity.userVideosFlow(page)?.onEach { activity.handleUserVideos(it) }?.launchIn(this)
}

fun EventVideosLoader(activity: TimelineActivity): suspend CoroutineScope.() -> Unit = {
    activity.eventVideosFlow()?.onEach { activity.handleUserVideos(it) }?.launchIn(this)
}

/** A hashtag by id is a challenge: its videos come from the challenge detail. */
fun HashtagVideosLoader(activity: TimelineActivity, hashtagId: String): suspend CoroutineScope.() -> Unit = {
    activity.challengeVideosFlow(hashtagId)?.onEach { activity.handleVideoList(it) }?.launchIn(this)
}

fun HashtagTitleVideosLoader(activity: TimelineActivity, title: String): suspend CoroutineScope.() -> Unit = {
    activity.searchVideosFlow(title)?.onEach { activity.handlePagedVideos(it) }?.launchIn(this)
}

fun EventTracker(activity: TimelineActivity, request: VideoEventByUserReq): suspend CoroutineScope.() -> Unit = {
    activity.eventFlow(request)?.onEach { activity.handleEventResult(it) }?.launchIn(this)
}

/**
 * The text view and progress bar go to handleFollow with every emission, together with the userId
 * the flow was asked for.
 */
fun UserFollower(
    activity: TimelineActivity,
    userId: String,
    textView: TextView,
    progressBar: ProgressBar
): suspend CoroutineScope.() -> Unit = {
    activity.followFlow(userId)?.onEach { activity.handleFollow(it, userId, textView, progressBar) }?.launchIn(this)
}

/**
 * The same video and index go to the flow and to each handler call, so every result stays tied to
 * the item that asked for it.
 */
fun VideoDownloader(activity: TimelineActivity, video: VideoInfo, index: Int): suspend CoroutineScope.() -> Unit = {
    activity.downloadFlow(video, index)?.onEach { activity.handleDownload(it, video, index) }?.launchIn(this)
}

/** Keeps the followed owners with the account, so other screens and later launches know them. */
fun FollowedUsersSaver(activity: TimelineActivity, userIds: List<String>): suspend CoroutineScope.() -> Unit = {
    activity.hashtagStore.value.updateFollowedUsers(userIds)
}

/** Drops the videos of blocked users from the list shown. */
fun BlockedStateChecker(activity: TimelineActivity): suspend CoroutineScope.() -> Unit = {
    activity.feedAdapter?.removeUsers(activity.hashtagStore.value.blockedUserIds)
}

/**
 * Only this tracker passes no video, so its event has no content ids; the extra block adds
 * screen_id instead.
 */
fun ScreenViewTracker(activity: TimelineActivity, screenId: String): suspend CoroutineScope.() -> Unit = {
    logEvent(activity, "screen_view", null) { putString("screen_id", screenId) }
}

fun VideoLiker(activity: TimelineActivity, video: VideoInfo): suspend CoroutineScope.() -> Unit = {
    logEvent(activity, "content_like", video) {}
}

fun VideoUnliker(activity: TimelineActivity, video: VideoInfo): suspend CoroutineScope.() -> Unit = {
    logEvent(activity, "content_unlike", video) {}
}

fun ShareVideoPreparer(activity: TimelineActivity, video: VideoInfo): suspend CoroutineScope.() -> Unit = {
    logEvent(activity, "content_share", video) {}
}

/**
 * The item is read when the body runs, not when it is built, so it follows currentPosition at
 * launch; a null adapter gives a null video and the event is sent without content ids.
 */
fun PauseTask(activity: TimelineActivity): suspend CoroutineScope.() -> Unit = {
    logEvent(activity, "content_pause", activity.feedAdapter?.getItem(activity.currentPosition)) {}
}

fun PlayTask(activity: TimelineActivity): suspend CoroutineScope.() -> Unit = {
    logEvent(activity, "content_resume", activity.feedAdapter?.getItem(activity.currentPosition)) {}
}

fun VideoStartTracker(activity: TimelineActivity): suspend CoroutineScope.() -> Unit = {
    logEvent(activity, "content_play", activity.feedAdapter?.getItem(activity.currentPosition)) {}
}

fun VideoEndTracker(activity: TimelineActivity): suspend CoroutineScope.() -> Unit = {
    logEvent(activity, "content_stop_play", activity.feedAdapter?.getItem(activity.currentPosition)) {}
}

/**
 * Returns without logging when the activity has no FirebaseAnalytics. Otherwise it fills the
 * bundle with screen, then the content ids, then the caller's extra.
 */
private fun logEvent(activity: TimelineActivity, name: String, video: VideoInfo?, extra: Bundle.() -> Unit) {
    val analytics = activity.firebaseAnalytics ?: return
    val params = Bundle()
    params.putString("screen", SCREEN)
    if (video != null) {
        params.putString("content_id", video.videoId)
        params.putString("content_owner_id", video.userId)
    }
    // Applied last, so any key set here replaces the same key written above.
    params.extra()
    analytics.logEvent(name, params)
}
