package di2

import app.feed4.HomeFeedRepositoryImpl
import com.miriria.data.network.api.HomeFeedApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object HomeFeedListFactory : (Scope, DefinitionParameters) -> HomeFeedRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HomeFeedRepositoryImpl {
        // Resolves the same HomeFeedApi type that HomeFeedFactory uses, with the API first and
        // Dispatchers.IO second.
        return HomeFeedRepositoryImpl(p1.get<HomeFeedApi>(),
            Dispatchers.IO)
    }
}
