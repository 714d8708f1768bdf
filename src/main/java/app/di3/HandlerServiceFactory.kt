/*
 * Wraps a LiveStreamApi from the Koin scope into a NotificationUseCaseImpl each time the
 * definition runs.
 */
package app.di3

import app.api.LiveStreamApi
import app.usecase.notification.NotificationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being an object, one shared instance of this function serves every resolution that uses it.
 */
object HandlerServiceFactory : (Scope, ParametersHolder) -> NotificationUseCaseImpl {
    /**
     * NotificationUseCaseImpl is built on LiveStreamApi, passed through the named argument notificationRepository.
     */
    override fun invoke(factory: Scope, handle: ParametersHolder): NotificationUseCaseImpl {
        return NotificationUseCaseImpl(
            notificationRepository = factory.get<LiveStreamApi>(LiveStreamApi::class, null, null)
        )
    }
}
