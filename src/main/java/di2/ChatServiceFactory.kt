/*
 * Builds a TokenStorageRepositoryImp around the TokenStorage resolved from the Koin scope. Any
 * definition parameters passed in are ignored.
 */
package di2

import app.notification.TokenStorageRepositoryImp
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import token.TokenStorage

object ChatServiceFactory : (Scope, DefinitionParameters) -> TokenStorageRepositoryImp {
    override fun invoke(scope: Scope, params: DefinitionParameters): TokenStorageRepositoryImp {
        return TokenStorageRepositoryImp(scope.get<TokenStorage>())
    }

}
