/*
 * Creates a BlockUserDetailUseCaseImpl for Koin by resolving its UserApi from the scope given to
 * invoke.
 */
package app.di3

import app.api.UserApi
import app.usecase.profile.BlockUserDetailUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WriterServiceFactory : (Scope, ParametersHolder) -> BlockUserDetailUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): BlockUserDetailUseCaseImpl {
        // The null qualifier selects the default UserApi binding.
        return BlockUserDetailUseCaseImpl(
            factory.get(UserApi::class, null, null)
        )
    }
}
