package di2

import app.notification.TokenStorageRepositoryImp
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope
import token.TokenStorage

object ChatServiceFactory : (Scope, DefinitionParameters) -> TokenStorageRepositoryImp {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TokenStorageRepositoryImp {
        // Looks up TokenStorage in the calling scope on every build and throws if it has no
        // definition.
        return TokenStorageRepositoryImp(p1.get<TokenStorage>())
    }

}
