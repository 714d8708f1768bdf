package di2

import app.notification.DatabaseRepositoryImpl
import app.discover.DraftVideoDao
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object MediaCacheFactory : (Scope, DefinitionParameters) -> DatabaseRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DatabaseRepositoryImpl {
        // Uses DraftVideoDao instead of an API, the same DAO type that CreatorFactory also
        // resolves.
        return DatabaseRepositoryImpl(p1.get<DraftVideoDao>(), Dispatchers.IO)
    }
}
