package app.usecase.rewards

import app.coupon.model.CouponsListInput
import app.coupon.model.AvailableCoupons
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The coupons on offer, a page at a time. Callers run it directly or through execute.
 */
interface AllCouponsListUseCase {
    fun execute(input: CouponsListInput): Flow<Result<AvailableCoupons>>

    operator fun invoke(input: CouponsListInput): Flow<Result<AvailableCoupons>> = execute(input)
}
