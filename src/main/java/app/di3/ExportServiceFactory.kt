/*
 * Builds an EditProfileUseCaseImpl for Koin, giving it the UserApi that the passed scope resolves.
 */
package app.di3

import app.api.UserApi
import app.usecase.profile.EditProfileUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ExportServiceFactory : (Scope, ParametersHolder) -> EditProfileUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): EditProfileUseCaseImpl {
        // Resolution fails with a Koin exception when no UserApi definition is registered.
        return EditProfileUseCaseImpl(
            factory.get(UserApi::class, null, null)
        )
    }
}
