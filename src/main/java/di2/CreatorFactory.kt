package di2

import app.creator.CreatorRepositoryImpl
import com.miriria.data.network.api.CreatorApi
import la.DraftVideoDao
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object CreatorFactory : (Scope, DefinitionParameters) -> CreatorRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): CreatorRepositoryImpl {
        // Unlike the other factories, Dispatchers.IO comes between the API and DraftVideoDao, so this
        // constructor order must be kept.
        return CreatorRepositoryImpl(
            scope.get<CreatorApi>(),
            Dispatchers.IO,
            scope.get<DraftVideoDao>()
        )
    }

}
