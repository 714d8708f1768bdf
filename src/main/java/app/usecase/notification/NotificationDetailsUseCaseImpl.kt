/*
 * Implements NotificationDetailsUseCase: execute wraps a single LiveStreamApi.createOrder call in
 * a cold Flow and emits its Result as the flow's only value.
 */
package app.usecase.notification

import app.api.LiveStreamApi
import usecase.NotificationDetailsUseCase
import app.comment2.NotificationDetail as NotificationDetailResponse
import app.comment2.NotificationDetailsRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationDetailsUseCaseImpl(private val notificationRepository: LiveStreamApi) :
    NotificationDetailsUseCase {
    override fun execute(input: NotificationDetailsRequest): Flow<Result<NotificationDetailResponse>> =
        flow {
            // The call waits until the flow is collected and runs again for each new collector.
            val data = notificationRepository.createOrder(input)
            emit(data)
        }
}
