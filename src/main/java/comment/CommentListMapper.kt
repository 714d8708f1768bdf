/*
 * Turns a comment-list response DTO into the app's Comments model on the dispatcher it is given,
 * and wraps the outcome in a Result. Missing DTO fields get defaults. Strings become empty, the
 * reference id and the reply and comment counts become 0, and the paging fields become -1, so a
 * missing page reads -1 and stays apart from page 0.
 */
package comment

import com.miriria.data.network.dto.feed.comment.CommentListResDto
import app.comment.CommentInfo
import app.comment.Comments as Comments2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import core.result.Result

object CommentListMapper {
  suspend fun map(input: CommentListResDto, dispatcher: CoroutineDispatcher): Result<Comments2> {
    return withContext(dispatcher) {
      try {
        // A null comments list gives an empty mutable list, not a failure.
        Result.success(
          Comments2(
            listVideo = input.comments?.map {
              CommentInfo(
                description = it.description.orEmpty(),
                fullName = it.fullName.orEmpty(),
                postId = it.postId.orEmpty(),
                commentRefId = it.commentRefId ?: 0,
                profileImageUrl = it.profileImageUrl.orEmpty(),
                userId = it.userId.orEmpty(),
                userName = it.userName.orEmpty(),
                replyCount = it.replyCount ?: 0

              )
            }.orEmpty().toMutableList(),
            page = input.page ?: -1,
            perPage = input.perPage ?: -1,
            total = input.total ?: -1,
            commentCount = input.commentCount ?: 0
          ).apply {
            // carry the response status over from the DTO
            status = input.status
            // These are set after construction because the Comments constructor here takes only
            // the list and paging values.
            statusMessage = input.statusMessage
            statusCode = input.statusCode
          }
        )
      } catch (e: Throwable) {
        // Any Throwable raised while building the model is returned inside the Result instead of
        // being thrown to the caller.
        Result.failure(e)
      }
    }
  }
}
