/*
 * Builds a SignInSignUpRepositoryImp that receives only Dispatchers.IO. Nothing is resolved from
 * the Koin scope, and the definition parameters are ignored.
 */
package di2

import app.notification.SignInSignUpRepositoryImp
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object SessionFactory : (Scope, DefinitionParameters) -> SignInSignUpRepositoryImp {
    override fun invoke(scope: Scope, params: DefinitionParameters): SignInSignUpRepositoryImp {
        return SignInSignUpRepositoryImp(Dispatchers.IO)
    }
}
