/*
 * Fetches one page of available coupons inside a cold Flow, so the WalletApi call runs only when
 * collected and repeats on every collection, emitting a single Result.
 */
package app.usecase.rewards

import app.api.WalletApi
import app.coupon.model.AvailableCoupons
import app.coupon.model.CouponsListInput
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AllCouponsListUseCaseImpl constructor(
    private val rewardsRepository: WalletApi
) : AllCouponsListUseCase {
    override fun execute(input: CouponsListInput): Flow<Result<AvailableCoupons>> = flow {
        emit(rewardsRepository.getRewards(input.page, input.perPage))
    }
}
