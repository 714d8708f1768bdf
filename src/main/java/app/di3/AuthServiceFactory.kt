/*
 * Builds a DownloadServiceUseCaseImpl for Koin, handing its constructor the ReactionApi resolved
 * from the calling scope.
 */
package app.di3

import app.api.ReactionApi
import app.download.DownloadServiceUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthServiceFactory : (Scope, ParametersHolder) -> DownloadServiceUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): DownloadServiceUseCaseImpl {
        // Each invocation constructs a fresh instance around that dependency.
        return DownloadServiceUseCaseImpl(
            factory.get(ReactionApi::class, null, null)
        )
    }
}
