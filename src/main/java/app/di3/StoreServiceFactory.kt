package app.di3

import app.api.UploadApi
import b2.UploadVideoOnSignedUrlUseCaseImpl
import sx.p_2

object StoreServiceFactory : p_2<oz.a_2, lz.a_2, UploadVideoOnSignedUrlUseCaseImpl> {
    /**
     * Each call yields a separate UploadVideoOnSignedUrlUseCaseImpl built on the UploadApi from
     * scope.
     */
    override fun f(scope: oz.a_2, holder: lz.a_2): UploadVideoOnSignedUrlUseCaseImpl {
        return UploadVideoOnSignedUrlUseCaseImpl(
            scope.g(UploadApi::class, null, null)
        )
    }
}
