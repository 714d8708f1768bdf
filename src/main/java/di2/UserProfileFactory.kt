package di2

import app.api.UserApi
import app.profile.repository.ProfileRepositoryImpl
import com.miriria.data.network.api.UserProfileApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object UserProfileFactory : (Scope, DefinitionParameters) -> UserApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserApi {
        // Builds a new ProfileRepositoryImpl per request from the scope's UserProfileApi and the
        // value of Dispatchers.IO.
        return ProfileRepositoryImpl(scope.get<UserProfileApi>(),
            Dispatchers.IO)
    }

}
