package app.di3

import app.api.FeedApi
import discover.FeedRepository
import sx.p_2

object TransferServiceFactory : p_2<oz.a_2, lz.a_2, FeedRepository> {
    /**
     * Returns a new FeedRepository on every call, wrapping the FeedApi taken from factory.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): FeedRepository = FeedRepository(factory.g(FeedApi::class, null, null))
}
