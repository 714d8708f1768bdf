/*
 * Builds a UserStorageRepositoryImp for Koin from the FeedViewModel resolved in the same scope.
 * The definition parameters are not read.
 */
package di2

import app.notification.UserStorageRepositoryImp
import feed.FeedViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object ConfigFactory : (Scope, DefinitionParameters) -> UserStorageRepositoryImp {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserStorageRepositoryImp {
        return UserStorageRepositoryImp(scope.get<FeedViewModel>());
    }
}
