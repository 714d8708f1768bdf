/*
 * Redeems the coupon named by the input string, which is passed unchanged to WalletApi, inside a
 * cold Flow, so every collection sends the redeem request again.
 */
package app.usecase.rewards

import app.api.WalletApi
import app.coupon.model.GetCouponCode
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RedeemCouponUseCaseImpl constructor(
    private val rewardsRepository: WalletApi
) : RedeemCouponUseCase {
    override fun execute(input: String): Flow<Result<GetCouponCode>> = flow {
        emit(rewardsRepository.redeemCoupon(input))
    }
}
