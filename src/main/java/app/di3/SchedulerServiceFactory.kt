/*
 * Supplies Koin with a PointsHistoryUseCaseImpl, built from the WalletApi found in the given
 * scope.
 */
package app.di3

import app.api.WalletApi
import app.usecase.rewards.PointsHistoryUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SchedulerServiceFactory : (Scope, ParametersHolder) -> PointsHistoryUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): PointsHistoryUseCaseImpl {
        // Resolution fails with a Koin exception if no WalletApi definition is registered.
        return PointsHistoryUseCaseImpl(
            factory.get(WalletApi::class, null, null)
        )
    }
}
