/*
 * Implements PostCommentUseCase: execute returns a cold Flow that sends the PostCommentRequest to
 * LiveStreamApi.getOrderStatus and emits the one Result it returns.
 */
package app.usecase.notification

import app.api.LiveStreamApi
import usecase.PostCommentUseCase
import app.comment2.PostCommentRequest
import app.comment2.PostCommentResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PostCommentUseCaseImpl(private val notificationRepository: LiveStreamApi) :

    PostCommentUseCase {
    override fun execute(input: PostCommentRequest): Flow<Result<PostCommentResponse>> = flow {
        // Collecting the flow twice sends the request twice.
        val data = notificationRepository.getOrderStatus(input)
        emit(data)
    }
}
