/*
 * Implementations supply execute; the Flow they return carries a Result for the given read
 * request.
 */
package usecase

import app.comment2.IsReadNotification
import app.comment2.IsReadNotificationRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** Marks a notification read (app.notification2.NotificationViewModel.checkIsReadNotification). */
interface IsReadNotificationUseCase {
    fun execute(input: IsReadNotificationRequest): Flow<Result<IsReadNotification>>

    /**
     * Lets callers write useCase(request); it forwards to execute unchanged.
     */
    operator fun invoke(input: IsReadNotificationRequest): Flow<Result<IsReadNotification>> = execute(input)
}
