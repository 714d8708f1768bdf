/*
 * Lets Koin construct a UserFollowersUseCaseImpl, handing it the UserApi resolved from the scope
 * passed at call time.
 */
package app.di3

import app.api.UserApi
import app.usecase.profile.UserFollowersUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ReaderServiceFactory : (Scope, ParametersHolder) -> UserFollowersUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): UserFollowersUseCaseImpl {
        // Each call returns a newly built instance.
        return UserFollowersUseCaseImpl(
            factory.get(UserApi::class, null, null)
        )
    }
}
