package di2

import app.notification.CurationRepositoryImpl
import com.miriria.data.network.api.DiscoverApi
import com.miriria.data.network.api.HomeFeedApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object HomeFeedFactory : (Scope, DefinitionParameters) -> CurationRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): CurationRepositoryImpl {
        // The arguments go in the order HomeFeedApi, DiscoverApi, then Dispatchers.IO, and both APIs must
        // be resolvable from this scope.
        return CurationRepositoryImpl(
            scope.get<HomeFeedApi>(),
            scope.get<DiscoverApi>(),
            Dispatchers.IO)
    }
}
