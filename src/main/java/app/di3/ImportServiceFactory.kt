package app.di3

import app.api.UserApi
import app.usecase.profile.DeleteAccountUseCaseImpl
import sx.p_2

object ImportServiceFactory : p_2<oz.a_2, lz.a_2, DeleteAccountUseCaseImpl> {
    /**
     * DeleteAccountUseCaseImpl receives the UserApi, and no other dependency is passed in.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): DeleteAccountUseCaseImpl {
        return DeleteAccountUseCaseImpl(
            factory.g(UserApi::class, null, null)
        )
    }
}
