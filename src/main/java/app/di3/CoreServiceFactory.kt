/*
 * Builds a CuratedFeedRepository for Koin, passing in the CurationApi resolved from the supplied
 * scope.
 */
package app.di3

import app.api.CurationApi
import curation.CuratedFeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoreServiceFactory : (Scope, ParametersHolder) -> CuratedFeedRepository {
    override fun invoke(factory: Scope, handle: ParametersHolder): CuratedFeedRepository {
        // A fresh repository is made on every invocation.
        return CuratedFeedRepository(
            factory.get(CurationApi::class, null, null),
        )
    }
}
