package app.di3

import app.api.FeedApi
import discover.CategoryUseCaseImpl
import sx.p_2

object NotifierServiceFactory : p_2<oz.a_2, lz.a_2, CategoryUseCaseImpl> {
    /**
     * CategoryUseCaseImpl uses FeedApi, whereas EncoderServiceFactory builds
     * CategoryListUseCaseImpl with VideoApi.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): CategoryUseCaseImpl {
        return CategoryUseCaseImpl(
            factory.g(FeedApi::class, null, null)
        )
    }
}
