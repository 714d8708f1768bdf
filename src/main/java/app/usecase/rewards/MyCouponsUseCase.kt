package app.usecase.rewards

import app.coupon.model.CouponsListInput
import app.coupon.model.MyCoupons
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The coupons the user redeemed, a page at a time. Callers run it directly or through execute.
 */
interface MyCouponsUseCase {
    fun execute(input: CouponsListInput): Flow<Result<MyCoupons>>

    operator fun invoke(input: CouponsListInput): Flow<Result<MyCoupons>> = execute(input)
}
