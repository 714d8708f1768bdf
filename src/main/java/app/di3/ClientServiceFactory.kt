/*
 * Produces the comments package's CommentRepository, wired to a CommentApi fetched from the
 * requesting Koin scope.
 */
package app.di3

import app.api.CommentApi
import comments.CommentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ClientServiceFactory : (Scope, ParametersHolder) -> CommentRepository {
    override fun invoke(factory: Scope, handle: ParametersHolder): CommentRepository {
        // Resolution throws if no CommentApi definition is registered.
        return CommentRepository(
            factory.get(CommentApi::class, null, null)
        )
    }
}
