/*
 * Lets Koin build a ProfileForgotPasswordUseCaseImpl, resolving the UserApi it needs from the
 * scope given at call time.
 */
package app.di3

import app.api.UserApi
import app.usecase.profile.ProfileForgotPasswordUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ConfigServiceFactory : (Scope, ParametersHolder) -> ProfileForgotPasswordUseCaseImpl {
    override fun invoke(scope: Scope, holder: ParametersHolder): ProfileForgotPasswordUseCaseImpl {
        // Null qualifier and parameters request the default UserApi binding, and a new instance is
        // made per call.
        return ProfileForgotPasswordUseCaseImpl(
            scope.get(UserApi::class, null, null)
        )
    }
}
