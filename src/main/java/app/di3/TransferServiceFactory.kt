/*
 * Produces a discover FeedRepository wired to the FeedApi that Koin resolves from the calling
 * scope.
 */
package app.di3

import app.api.FeedApi
import discover.FeedRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TransferServiceFactory : (Scope, ParametersHolder) -> FeedRepository {
    /**
     * Uses an unqualified FeedApi lookup.
     */
    override fun invoke(factory: Scope, handle: ParametersHolder): FeedRepository = FeedRepository(factory.get(FeedApi::class, null, null))
}
