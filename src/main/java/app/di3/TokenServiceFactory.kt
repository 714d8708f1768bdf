/*
 * Supplies Koin with a CommentPagingUseCase constructed around the CommentApi taken from the scope
 * passed in.
 */
package app.di3

import app.api.CommentApi
import comments.CommentPagingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TokenServiceFactory : (Scope, ParametersHolder) -> CommentPagingUseCase {
    override fun invoke(factory: Scope, handle: ParametersHolder): CommentPagingUseCase {
        // A new instance is built per invocation.
        return CommentPagingUseCase(
            factory.get(CommentApi::class, null, null)
        )
    }
}
