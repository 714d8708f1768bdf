package di2

import app.creator.CreatorRepositoryImpl
import com.miriria.data.network.api.CreatorApi
import app.discover.DraftVideoDao
import ey.u0
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CreatorFactory : (Scope, DefinitionParameters) -> CreatorRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CreatorRepositoryImpl {
        // Unlike the other factories, u0.b() comes between the API and DraftVideoDao, so this
        // constructor order must be kept.
        return CreatorRepositoryImpl(
            p1.get<CreatorApi>(),
            u0.b(),
            p1.get<DraftVideoDao>()
        )
    }

}
