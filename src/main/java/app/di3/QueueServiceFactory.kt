package app.di3

import app.api.UserApi
import app.usecase.profile.IsUserNameAvailableUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object QueueServiceFactory : (Scope, ParametersHolder) -> IsUserNameAvailableUseCaseImpl {
    /**
     * The named argument profileRepository keeps this call tied to IsUserNameAvailableUseCaseImpl's parameter
     * name.
     */
    override fun invoke(factory: Scope, handle: ParametersHolder): IsUserNameAvailableUseCaseImpl {
        return IsUserNameAvailableUseCaseImpl(
            profileRepository = factory.get(UserApi::class, null, null)
        )
    }
}
