/*
 * Maps the coupon-code response into GetCouponCode on the dispatcher given. It copies the status
 * fields and turns any throwable into a failed Result.
 */
package app.rewards.mapper

import app.coupon.model.GetCouponCode
import app.coupon.model.GetCouponData
import com.miriria.data.network.dto.rewards.GetCouponCodeDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Builds a redeemed coupon's answer (its code) from the response DTO; a missing code maps to "".
 */
object CouponCodeMapper {

    suspend fun mapCouponCode(
        dto: GetCouponCodeDto,
        dispatcher: CoroutineDispatcher
    ): Result<GetCouponCode> = withContext(dispatcher) {
        try {
            // A null data block and a null code both give a GetCouponData holding "", and a null
            // success flag reads as false.
            Result.success(
                GetCouponCode(
                    data = GetCouponData(dto.data?.couponCode.orEmpty()),
                    success = dto.success ?: false
                ).apply {
                    statusCode = dto.statusCode
                    status = dto.status
                    statusMessage = dto.statusMessage
                }
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
