/*
 * Builds a SignInUseCaseImpl from the AuthApi that Koin resolves in the supplied scope.
 */
package app.di3

import app.api.AuthApi
import app.usecase.signin.SignInUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal visibility keeps this definition within its own module.
 */
internal object IndexServiceFactory : (Scope, ParametersHolder) -> SignInUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): SignInUseCaseImpl {
        return SignInUseCaseImpl(
            factory.get(AuthApi::class, null, null)
        )
    }
}
