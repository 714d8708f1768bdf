/*
 * Builds a SaveClientIdUseCase for Koin on top of the SettingsApi resolved from the requesting
 * scope.
 */
package app.di3

import app.api.SettingsApi
import app.usecase.user.SaveClientIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SyncServiceFactory : (Scope, ParametersHolder) -> SaveClientIdUseCase {
    override fun invoke(factory: Scope, handle: ParametersHolder): SaveClientIdUseCase {
        // Throws if SettingsApi has no definition.
        return SaveClientIdUseCase(
            factory.get(SettingsApi::class, null, null)
        )
    }
}
