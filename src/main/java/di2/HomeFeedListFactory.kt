package di2

import app.feed4.HomeFeedRepositoryImpl
import com.miriria.data.network.api.HomeFeedApi
import ey.u0
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeFeedListFactory : (Scope, DefinitionParameters) -> HomeFeedRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): HomeFeedRepositoryImpl {
        // Resolves the same HomeFeedApi type that HomeFeedFactory uses, with the API first and
        // u0.b() second.
        return HomeFeedRepositoryImpl(p1.get<HomeFeedApi>(),
            u0.b())
    }
}
