package app.di3

import app.api.UserApi
import app.usecase.profile.UserFollowersUseCaseImpl
import sx.p_2

object ReaderServiceFactory : p_2<oz.a_2, lz.a_2, UserFollowersUseCaseImpl> {
    /**
     * UserFollowersUseCaseImpl wraps UserApi, as does BufferServiceFactory's
     * UserFollowUseCaseImpl.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): UserFollowersUseCaseImpl {
        return UserFollowersUseCaseImpl(
            factory.g(UserApi::class, null, null)
        )
    }
}
