/*
 * Creates a discover-package CategoryUseCaseImpl for Koin from the FeedApi resolved in the
 * requesting scope.
 */
package app.di3

import app.api.FeedApi
import discover.CategoryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NotifierServiceFactory : (Scope, ParametersHolder) -> CategoryUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): CategoryUseCaseImpl {
        // Throws when no unqualified FeedApi is registered.
        return CategoryUseCaseImpl(
            factory.get(FeedApi::class, null, null)
        )
    }
}
