/*
 * Turns a delete-comment response into a DeleteComment on the given dispatcher. The comment is
 * built by PostCommentMapper's toCommentInfo, and the response's status, statusMessage and
 * statusCode are copied onto it. Anything thrown while mapping comes back as Result.failure
 * instead of escaping the coroutine.
 */
package comment

import app.comment.DeleteComment
import com.miriria.data.network.dto.feed.comment.DeleteCommentResDto
import comment.PostCommentMapper.toCommentInfo
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The deleted comment as the server answers it, with the answer's status fields.
 */
object DeleteCommentMapper {
    suspend fun map(input: DeleteCommentResDto, dispatcher: CoroutineDispatcher): Result<DeleteComment> {
        return withContext(dispatcher) {
            try {
                Result.success(
                    DeleteComment(input.postCommentDto.toCommentInfo()).apply {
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
