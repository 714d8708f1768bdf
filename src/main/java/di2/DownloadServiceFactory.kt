package di2

import app.notification.DownloadServiceRepositoryImpl
import com.miriria.data.network.api.DownloadServiceApi
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

object DownloadServiceFactory : (Scope, DefinitionParameters) -> DownloadServiceRepositoryImpl {
    override fun invoke(scope: Scope, params: DefinitionParameters): DownloadServiceRepositoryImpl {
        // Each request builds a new repository, resolving DownloadServiceApi and calling Dispatchers.IO at
        // that moment.
        return DownloadServiceRepositoryImpl(scope.get<DownloadServiceApi>(), Dispatchers.IO)
    }
}
