package di2

import app.feed4.HomeFeedRepositoryImpl
import com.miriria.data.network.api.HomeFeedApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object HomeFeedListFactory : (Scope, DefinitionParameters) -> HomeFeedRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): HomeFeedRepositoryImpl {
        // Resolves the same HomeFeedApi type that HomeFeedFactory uses, with the API first and
        // Dispatchers.IO second.
        return HomeFeedRepositoryImpl(scope.get<HomeFeedApi>(),
            Dispatchers.IO)
    }
}
