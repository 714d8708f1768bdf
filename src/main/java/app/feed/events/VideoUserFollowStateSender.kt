/*
 * Copies the followed user ids into the config's following list, then, three seconds later, into
 * AppState's tag list.
 */
package app.feed.events

import app.permission.AppState
import com.miriria.feed.VideoDetailActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class VideoUserFollowStateSender(
    private val activity: VideoDetailActivity,
    private val followedUserIds: Ref.ObjectRef<List<String>>
) {

    suspend fun send() {
        activity.settingsRepository?.getConfigData()?.let { configData ->
            configData.followingList = followedUserIds.element
        }
        // element is read again afterward, so ref changes during the pause reach the tag list.
        delay(3000)
        AppState.getTagListLiveData().value = followedUserIds.element
    }
}
