/*
 * Builds a DatabaseRepositoryImp for Koin from the scope's DraftVideoDao and Dispatchers.IO.
 * CreatorFactory resolves the same DraftVideoDao type.
 */
package di2

import app.notification.DatabaseRepositoryImp
import la.DraftVideoDao
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object MediaCacheFactory : (Scope, DefinitionParameters) -> DatabaseRepositoryImp {
    override fun invoke(scope: Scope, params: DefinitionParameters): DatabaseRepositoryImp {
        return DatabaseRepositoryImp(scope.get<DraftVideoDao>(), Dispatchers.IO)
    }
}
