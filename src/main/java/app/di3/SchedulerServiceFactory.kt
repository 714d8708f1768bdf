package app.di3

import app.api.WalletApi
import app.usecase.rewards.PointsHistoryUseCaseImpl
import sx.p_2

object SchedulerServiceFactory : p_2<oz.a_2, lz.a_2, PointsHistoryUseCaseImpl> {
    /**
     * PointsHistoryUseCaseImpl takes the same WalletApi type as MapperServiceFactory's
     * MyCouponsUseCaseImpl.
     */
    override fun f(factory: oz.a_2, handle: lz.a_2): PointsHistoryUseCaseImpl {
        return PointsHistoryUseCaseImpl(
            factory.g(WalletApi::class, null, null)
        )
    }
}
