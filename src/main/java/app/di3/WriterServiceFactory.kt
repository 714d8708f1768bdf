package app.di3

import app.api.UserApi
import app.usecase.profile.BlockUserDetailUseCaseImpl
import sx.p_2

object WriterServiceFactory : p_2<oz.a_2, lz.a_2, BlockUserDetailUseCaseImpl> {
    /**
     * BlockUserDetailUseCaseImpl is given only the UserApi taken from factory.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): BlockUserDetailUseCaseImpl {
        return BlockUserDetailUseCaseImpl(
            factory.g(UserApi::class, null, null)
        )
    }
}
