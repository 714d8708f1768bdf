package app.di3

import app.api.CommentApi
import comments.CommentRepository
import sx.p_2

/**
 * Returns comments.CommentRepository, a different type from the one KernelServiceFactory returns.
 */
object ClientServiceFactory : p_2<oz.a_2, lz.a_2, CommentRepository> {
    override fun f(factory: oz.a_2, handle: lz.a_2): CommentRepository {
        return CommentRepository(
            factory.g(CommentApi::class, null, null)
        )
    }
}
