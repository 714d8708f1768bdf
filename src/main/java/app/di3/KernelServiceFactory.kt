package app.di3

import app.api.CommentApi
import comment.CommentRepository
import sx.p_2

/**
 * This CommentRepository comes from package comment, while ClientServiceFactory builds the one
 * from comments.
 */
object KernelServiceFactory : p_2<oz.a_2, lz.a_2, CommentRepository> {
    override fun f(factory: oz.a_2, handle: lz.a_2) = CommentRepository(
        api = factory.g<CommentApi>(CommentApi::class, null, null)
    )
}
