package app.di3

import app.api.UserApi
import app.usecase.profile.EditProfileUseCaseImpl
import sx.p_2

object ExportServiceFactory : p_2<oz.a_2, lz.a_2, EditProfileUseCaseImpl> {
    /**
     * EditProfileUseCaseImpl is one of several profile use cases built on UserApi.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): EditProfileUseCaseImpl {
        return EditProfileUseCaseImpl(
            factory.g(UserApi::class, null, null)
        )
    }
}
