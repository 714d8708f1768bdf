package di2

import app.notification.DownloadServiceRepositoryImpl
import com.miriria.data.network.api.DownloadServiceApi
import ey.u0
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DownloadServiceFactory : (Scope, DefinitionParameters) -> DownloadServiceRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DownloadServiceRepositoryImpl {
        // Each request builds a new repository, resolving DownloadServiceApi and calling u0.b() at
        // that moment.
        return DownloadServiceRepositoryImpl(p1.get<DownloadServiceApi>(), u0.b())
    }
}
