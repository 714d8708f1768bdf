/*
 * Provides Koin with a SoundRepository in the media package, constructed around the SoundApi found
 * in the given scope.
 */
package app.di3

import app.api.SoundApi
import media.SoundRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HistoryServiceFactory : (Scope, ParametersHolder) -> SoundRepository {
    override fun invoke(factory: Scope, handle: ParametersHolder): SoundRepository {
        // The named api argument follows the constructor's parameter name.
        return SoundRepository(
            api = factory.get(SoundApi::class, null, null)
        )
    }
}
