package app.di3

import app.api.UserApi
import app.usecase.profile.IsUserNameAvailableUseCaseImpl
import sx.p_2

object QueueServiceFactory : p_2<oz.a_2, lz.a_2, IsUserNameAvailableUseCaseImpl> {
    /**
     * The named argument api keeps this call tied to IsUserNameAvailableUseCaseImpl's parameter
     * name.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): IsUserNameAvailableUseCaseImpl {
        return IsUserNameAvailableUseCaseImpl(
            api = factory.g(UserApi::class, null, null)
        )
    }
}
