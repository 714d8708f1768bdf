package app.usecase.rewards

import app.coupon.model.GetCouponCode
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Redeems a coupon by its id, giving its code. Callers run it directly or through execute.
 */
interface RedeemCouponUseCase {
    fun execute(input: String): Flow<Result<GetCouponCode>>

    operator fun invoke(input: String): Flow<Result<GetCouponCode>> = execute(input)
}
