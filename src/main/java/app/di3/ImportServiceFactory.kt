/*
 * Creates a DeleteAccountUseCaseImpl for Koin by resolving its UserApi from the calling scope.
 */
package app.di3

import app.api.UserApi
import app.usecase.profile.DeleteAccountUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ImportServiceFactory : (Scope, ParametersHolder) -> DeleteAccountUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): DeleteAccountUseCaseImpl {
        // The null qualifier picks the default UserApi binding, and a new instance is made per
        // call.
        return DeleteAccountUseCaseImpl(
            factory.get(UserApi::class, null, null)
        )
    }
}
