package app.di3

import app.api.SettingsApi
import app.usecase.user.SaveClientIdUseCase
import sx.p_2

object SyncServiceFactory : p_2<oz.a_2, lz.a_2, SaveClientIdUseCase> {
    /**
     * SaveClientIdUseCase is built from SettingsApi, and no other factory here uses it.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): SaveClientIdUseCase {
        return SaveClientIdUseCase(
            factory.g(SettingsApi::class, null, null)
        )
    }
}
