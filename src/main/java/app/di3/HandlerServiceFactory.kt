package app.di3

import app.api.LiveStreamApi
import app.usecase.notification.NotificationUseCaseImpl
import sx.p_2

object HandlerServiceFactory : p_2<oz.a_2, lz.a_2, NotificationUseCaseImpl> {
    /**
     * NotificationUseCaseImpl is built on LiveStreamApi, passed through the named argument api.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): NotificationUseCaseImpl {
        return NotificationUseCaseImpl(
            api = factory.g<LiveStreamApi>(LiveStreamApi::class, null, null)
        )
    }
}
