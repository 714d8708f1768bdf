/*
 * Builds a UserValidationRepositoryImpl for Koin from the scope's UserValidationApi and
 * Dispatchers.IO.
 */
package di2

import app.notification.UserValidationRepositoryImpl
import com.miriria.data.network.api.UserValidationApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object UserValidationFactory : (Scope, DefinitionParameters) -> UserValidationRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserValidationRepositoryImpl {
        // If UserValidationApi is not bound in the combined modules, Koin's get throws when this
        // repository is requested.
        return UserValidationRepositoryImpl(scope.get<UserValidationApi>(),
            Dispatchers.IO)
    }
}
