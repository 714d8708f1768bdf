/*
 * Builds the comment package's CommentRepository, passing a CommentApi resolved from the scope as
 * its api argument.
 */
package app.di3

import app.api.CommentApi
import comment.CommentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The return type is inferred from the expression body.
 */
object KernelServiceFactory : (Scope, ParametersHolder) -> CommentRepository {
    override fun invoke(factory: Scope, handle: ParametersHolder) = CommentRepository(
        api = factory.get<CommentApi>(CommentApi::class, null, null)
    )
}
