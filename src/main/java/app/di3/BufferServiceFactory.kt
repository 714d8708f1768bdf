package app.di3

import app.api.UserApi
import app.usecase.profile.UserFollowUseCaseImpl
import sx.p_2

object BufferServiceFactory : p_2<oz.a_2, lz.a_2, UserFollowUseCaseImpl> {
    /**
     * A new UserFollowUseCaseImpl is created on every call from the UserApi taken from factory.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): UserFollowUseCaseImpl {
        return UserFollowUseCaseImpl(
            factory.g(UserApi::class, null, null)
        )
    }
}
