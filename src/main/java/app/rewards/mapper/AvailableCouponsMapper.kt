/*
 * Converts the available-coupons response into AvailableCoupons on a dispatcher the caller gives.
 * mapCoupons wraps the list and paging fields, passes each entry to mapCoupon, then copies the
 * status fields. Any throwable raised during mapping becomes a failed Result.
 */
package app.rewards.mapper

import app.coupon.model.AvailableCoupons
import app.coupon.model.CouponItem
import com.miriria.data.network.dto.rewards.AvailableCouponsDto
import com.miriria.data.network.dto.rewards.CouponDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Builds the coupons on offer from their response DTO, with the same defaults as the other rewards
 * mappers (null strings "", null numbers 0).
 */
object AvailableCouponsMapper {

    /**
     * Dates and timestamps default to 0L and counts to 0, so a coupon with no endDate carries 0
     * rather than null.
     */
    private fun mapCoupon(dto: CouponDto): CouponItem = CouponItem(
        id = dto.id.orEmpty(),
        couponTitle = dto.couponTitle.orEmpty(),
        description = dto.description.orEmpty(),
        couponImage = dto.couponImage.orEmpty(),
        redemptionPoints = dto.redemptionPoints ?: 0,
        redemptionLink = dto.redemptionLink.orEmpty(),
        howToUse = dto.howToUse.orEmpty(),
        totalRedemptions = dto.totalRedemptions ?: 0,
        couponCode = dto.couponCode.orEmpty(),
        redeemed = dto.redeemed ?: 0,
        startDate = dto.startDate ?: 0L,
        endDate = dto.endDate ?: 0L,
        createdTimestamp = dto.createdTimestamp ?: 0L,
        updatedTimestamp = dto.updatedTimestamp ?: 0L,
        status = dto.status.orEmpty()
    )

    suspend fun mapCoupons(
        dto: AvailableCouponsDto,
        dispatcher: CoroutineDispatcher
    ): Result<AvailableCoupons> = withContext(dispatcher) {
        try {
            // Unlike every other field, data stays null when the DTO has no list. Callers must
            // therefore handle a null coupon list as well as an empty one.
            Result.success(
                AvailableCoupons(
                    data = dto.data?.map(::mapCoupon),
                    perPage = dto.perPage ?: 0,
                    total = dto.total ?: 0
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
