/*
 * Adapts the IsReadNotificationUseCase contract onto LiveStreamApi: execute returns a cold Flow
 * that calls getOrderDetail with the request and emits its Result once.
 */
package app.usecase.notification

import app.api.LiveStreamApi
import app.comment2.IsReadNotificationRequest
import usecase.IsReadNotificationUseCase
import app.comment2.IsReadNotification as IsReadNotificationResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IsReadNotificationUseCaseImpl(private val notificationRepository: LiveStreamApi) :
    IsReadNotificationUseCase {
    override fun execute(input: IsReadNotificationRequest): Flow<Result<IsReadNotificationResponse>> =
        flow {
            // Nothing runs until the flow is collected, and each collect repeats the call.
            val data = notificationRepository.getOrderDetail(input)
            emit(data)
        }
}
