/*
 * Hands the blocked user ids to the comment view model's saveBlockUserList when send runs.
 */
package app.feed.events

import com.miriria.feed.CommentActivity

class CommentBlockUserSender(
    private val activity: CommentActivity,
    private val blockedUserIds: List<String>
) {

    suspend fun send() {
        activity.commentViewModel.saveBlockUserList(blockedUserIds)
    }
}
