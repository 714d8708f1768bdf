package app.di3

import app.api.CommentApi
import comments.CommentPagingUseCase
import sx.p_2

object TokenServiceFactory : p_2<oz.a_2, lz.a_2, CommentPagingUseCase> {
    /**
     * CommentPagingUseCase is built from CommentApi, the same type CacheServiceFactory passes in.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): CommentPagingUseCase {
        return CommentPagingUseCase(
            factory.g(CommentApi::class, null, null)
        )
    }
}
