/*
 * Builds a b2 DatabaseUseCaseImpl for Koin, injecting the DraftApi that the calling scope
 * resolves.
 */
package app.di3

import app.api.DraftApi
import b2.DatabaseUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RouterServiceFactory : (Scope, ParametersHolder) -> DatabaseUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): DatabaseUseCaseImpl {
        // An unqualified lookup selects the default DraftApi binding.
        return DatabaseUseCaseImpl(
            factory.get(DraftApi::class, null, null)
        )
    }
}
