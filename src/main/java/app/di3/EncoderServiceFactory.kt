package app.di3

import app.api.VideoApi
import b2.CategoryListUseCaseImpl
import sx.p_2

object EncoderServiceFactory : p_2<oz.a_2, lz.a_2, CategoryListUseCaseImpl> {
    /**
     * CategoryListUseCaseImpl takes VideoApi, while NotifierServiceFactory builds
     * CategoryUseCaseImpl with FeedApi.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): CategoryListUseCaseImpl {
        return CategoryListUseCaseImpl(
            factory.g(VideoApi::class, null, null)
        )
    }
}
