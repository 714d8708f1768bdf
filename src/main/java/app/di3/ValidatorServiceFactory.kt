/*
 * Builds a ChallengeRepository for Koin, passing the ChallengeApi resolved from the supplied scope
 * as its api argument.
 */
package app.di3

import app.api.ChallengeApi
import challenge.ChallengeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ValidatorServiceFactory : (Scope, ParametersHolder) -> ChallengeRepository {
    override fun invoke(factory: Scope, handle: ParametersHolder): ChallengeRepository {
        // A fresh instance is made on each call.
        return ChallengeRepository(
            api = factory.get(ChallengeApi::class, null, null)
        )
    }
}
