package app.di3

import app.api.WalletApi
import app.usecase.rewards.MyCouponsUseCaseImpl
import sx.p_2

object MapperServiceFactory : p_2<oz.a_2, lz.a_2, MyCouponsUseCaseImpl> {
    /**
     * MyCouponsUseCaseImpl wraps WalletApi, the same type PointsHistoryUseCaseImpl takes in
     * SchedulerServiceFactory.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): MyCouponsUseCaseImpl {
        return MyCouponsUseCaseImpl(
            factory.g(WalletApi::class, null, null)
        )
    }
}
