package usecase

import app.comment2.LikePostResponse
import app.comment2.LikeRequest
import app.comment2.NotificationDetail
import app.comment2.NotificationDetailsRequest
import app.comment2.PostCommentRequest
import app.comment2.PostCommentResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** A notification's video detail (its video and comments), as the notification use cases read it. */
interface NotificationDetailsUseCase {
    fun execute(input: NotificationDetailsRequest): Flow<Result<NotificationDetail>>
}

/** A comment posted on the video a notification is about. */
interface PostCommentUseCase {
    fun execute(input: PostCommentRequest): Flow<Result<PostCommentResponse>>
}

/** A like (or unlike) of the video a notification is about. */
interface LikePostUseCase {
    fun execute(input: LikeRequest): Flow<Result<LikePostResponse>>
}
