/*
 * Fetches one page of the user's own coupons in a cold Flow; each collection calls WalletApi again
 * and emits exactly one Result.
 */
package app.usecase.rewards

import app.api.WalletApi
import app.coupon.model.CouponsListInput
import app.coupon.model.MyCoupons
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MyCouponsUseCaseImpl constructor(
    private val rewardsRepository: WalletApi
) : MyCouponsUseCase {
    override fun execute(input: CouponsListInput): Flow<Result<MyCoupons>> = flow {
        emit(rewardsRepository.getMyCoupons(input.page, input.perPage))
    }
}
