/*
 * Provides a MyCouponsUseCaseImpl to Koin, built on the WalletApi looked up in the scope handed to
 * invoke.
 */
package app.di3

import app.api.WalletApi
import app.usecase.rewards.MyCouponsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperServiceFactory : (Scope, ParametersHolder) -> MyCouponsUseCaseImpl {
    override fun invoke(factory: Scope, handle: ParametersHolder): MyCouponsUseCaseImpl {
        // A fresh instance is constructed on each call.
        return MyCouponsUseCaseImpl(
            factory.get(WalletApi::class, null, null)
        )
    }
}
