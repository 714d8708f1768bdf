/*
 * Implements LikePostUseCase by forwarding the LikeRequest to LiveStreamApi.cancelOrder inside a
 * cold Flow that emits the returned Result once per collection.
 */
package app.usecase.notification

import app.api.LiveStreamApi
import usecase.LikePostUseCase
import app.comment2.LikeRequest
import app.comment2.LikePostResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LikePostUseCaseImpl(private val notificationRepository: LiveStreamApi) :

    LikePostUseCase {
    override fun execute(input: LikeRequest): Flow<Result<LikePostResponse>> = flow {
        // Anything thrown by this call is not caught here and reaches the collector.
        val data = notificationRepository.cancelOrder(input)
        emit(data)
    }
}
