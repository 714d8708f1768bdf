package app.di3

import app.api.ReactionApi
import app.download.DownloadServiceUseCaseImpl
import sx.p_2

object AuthServiceFactory : p_2<oz.a_2, lz.a_2, DownloadServiceUseCaseImpl> {
    /**
     * DownloadServiceUseCaseImpl takes a ReactionApi as its sole constructor argument.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): DownloadServiceUseCaseImpl {
        return DownloadServiceUseCaseImpl(
            factory.g(ReactionApi::class, null, null)
        )
    }
}
