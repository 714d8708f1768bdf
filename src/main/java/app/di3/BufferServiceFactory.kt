/*
 * Supplies Koin with a UserFollowUseCaseImpl whose only dependency, a UserApi, comes from the
 * scope passed in.
 */
package app.di3

import app.api.UserApi
import app.usecase.profile.UserFollowUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BufferServiceFactory : (Scope, ParametersHolder) -> UserFollowUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): UserFollowUseCaseImpl {
        // Passing a null qualifier picks the unnamed UserApi definition.
        return UserFollowUseCaseImpl(
            factory.get(UserApi::class, null, null)
        )
    }
}
