package app.di3

import app.api.UserApi
import app.usecase.profile.ProfileForgotPasswordUseCaseImpl
import sx.p_2

object ConfigServiceFactory : p_2<oz.a_2, lz.a_2, ProfileForgotPasswordUseCaseImpl> {
    /**
     * Each call constructs a new ProfileForgotPasswordUseCaseImpl wrapping the UserApi taken from
     * scope.
     */
    override fun f(scope: oz.a_2, holder: lz.a_2): ProfileForgotPasswordUseCaseImpl {
        return ProfileForgotPasswordUseCaseImpl(
            scope.g(UserApi::class, null, null)
        )
    }
}
