/*
 * Turns an edit-comment response into an EditComment on the given dispatcher. It keeps only the
 * edited comment's postId and raw text, then copies status, statusMessage and statusCode from the
 * response. Anything thrown while mapping comes back as Result.failure.
 */
package comment

import app.comment.EditComment
import app.comment.EditCommentInfo
import com.miriria.data.network.dto.feed.comment.EditCommentResDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The edited comment's id and new text, with the answer's status fields.
 */
object EditCommentMapper {
    suspend fun map(input: EditCommentResDto, dispatcher: CoroutineDispatcher): Result<EditComment> {
        return withContext(dispatcher) {
            try {
                // If editCommentDto or one of its fields is null, that value becomes an empty
                // string instead of failing.
                Result.success(
                    EditComment(
                        EditCommentInfo(
                            postId = input.editCommentDto?.postId.orEmpty(),
                            raw = input.editCommentDto?.raw.orEmpty()
                        )
                    ).apply {
                        status = input.status
                        statusMessage = input.statusMessage
                        statusCode = input.statusCode
                    }
                )
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }
}
