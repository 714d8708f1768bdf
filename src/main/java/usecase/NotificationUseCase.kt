/*
 * Implementations supply execute and return a Flow of Result for one NotificationRequest page.
 */
package usecase

import app.comment2.NotificationInfo
import app.comment2.NotificationRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** One page of the signed-in user's notifications (app.notification2.NotificationViewModel). */
interface NotificationUseCase {
    fun execute(input: NotificationRequest): Flow<Result<NotificationInfo>>

    /**
     * Operator form, so callers can write useCase(request); it forwards to execute.
     */
    operator fun invoke(input: NotificationRequest): Flow<Result<NotificationInfo>> = execute(input)
}
