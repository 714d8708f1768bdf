package di2

import app.profile.repository.ProfileRepositoryImpl
import com.miriria.data.network.api.UserProfileApi
import ey.u0
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserProfileFactory : (Scope, DefinitionParameters) -> ProfileRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProfileRepositoryImpl {
        // Builds a new ProfileRepositoryImpl per request from the scope's UserProfileApi and the
        // value of u0.b().
        return ProfileRepositoryImpl(p1.get<UserProfileApi>(),
            u0.b())
    }

}
