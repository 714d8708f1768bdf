package app.di3

import app.api.AuthApi
import app.usecase.signin.SignInUseCaseImpl
import sx.p_2

object IndexServiceFactory : p_2<oz.a_2, lz.a_2, SignInUseCaseImpl> {
    /**
     * SignInUseCaseImpl gets AuthApi, and each call builds a new instance.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): SignInUseCaseImpl {
        return SignInUseCaseImpl(
            factory.g(AuthApi::class, null, null)
        )
    }
}
