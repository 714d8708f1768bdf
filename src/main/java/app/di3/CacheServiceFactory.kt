/*
 * Creates a CommentUseCase for Koin by resolving a CommentApi from the scope and passing it to the
 * constructor.
 */
package app.di3

import app.api.CommentApi
import comments.CommentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheServiceFactory : (Scope, ParametersHolder) -> CommentUseCase {
    override fun invoke(factory: Scope, handle: ParametersHolder): CommentUseCase {
        // The explicit type argument and the class token must name the same type.
        return CommentUseCase(
            factory.get<CommentApi>(CommentApi::class, null, null)
        )
    }
}
