/*
 * Saves the given list of blocked user IDs through the comment view model of the sheet it was
 * given.
 */
package analytics.vertical

import com.miriria.feed.vertical.VerticalCommentBottomSheet

internal class BlockUserJob(
    private val sheet: VerticalCommentBottomSheet,
    private val blockedUserIds: List<String>,
) {
    suspend operator fun invoke() {
        sheet.commentViewModel.saveBlockUserList(blockedUserIds)
    }
}
