package app.di3

import app.api.CommentApi
import comments.CommentUseCase
import sx.p_2

/**
 * Produces CommentUseCase, while TokenServiceFactory builds CommentPagingUseCase from the same
 * CommentApi type.
 */
object CacheServiceFactory : p_2<oz.a_2, lz.a_2, CommentUseCase> {
    override fun f(factory: oz.a_2, handle: lz.a_2): CommentUseCase {
        return CommentUseCase(
            factory.g<CommentApi>(CommentApi::class, null, null)
        )
    }
}
