/*
 * Implements NotificationUseCase by passing the NotificationRequest to
 * LiveStreamApi.getOrderHistory within a cold Flow that emits that single Result.
 */
package app.usecase.notification

import app.api.LiveStreamApi
import app.comment2.NotificationInfo
import app.comment2.NotificationRequest
import usecase.NotificationUseCase
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationUseCaseImpl(private val notificationRepository: LiveStreamApi) :

    NotificationUseCase {
    override fun execute(input: NotificationRequest): Flow<Result<NotificationInfo>> = flow {
        // Anything thrown here is not caught and reaches the collector.
        val data = notificationRepository.getOrderHistory(input)
        emit(data)
    }
}
