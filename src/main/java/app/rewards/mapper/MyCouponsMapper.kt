/*
 * Converts a coupons response DTO into the MyCoupons model, replacing absent constructor fields
 * with empty strings, 0 or false. mapCoupons runs on the dispatcher the caller passes, maps each
 * data entry through mapHistoryItem and wraps the outcome in a Result.
 */
package app.rewards.mapper

import app.coupon.model.CouponItem
import app.coupon.model.MyCoupons
import app.coupon.model.PointHistoryData
import com.miriria.data.network.dto.rewards.MyCouponsDto
import com.miriria.data.network.dto.rewards.PointHistoryDataDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object MyCouponsMapper {

    /**
     * Always builds a non-null CouponItem: if couponsDetails is null, every string in it becomes
     * empty and every count and timestamp 0, so a startDate of 0 may mean the details were absent.
     */
    private fun mapHistoryItem(dto: PointHistoryDataDto): PointHistoryData {
        return PointHistoryData(
            id = dto.id.orEmpty(),
            status = dto.status.orEmpty(),
            couponId = dto.couponId.orEmpty(),
            points = dto.points ?: 0,
            userId = dto.userId.orEmpty(),
            businessId = dto.businessId.orEmpty(),
            projectId = dto.projectId.orEmpty(),
            createdAt = dto.createdAt.orEmpty(),
            updatedAt = dto.updatedAt.orEmpty(),
            couponsDetails = CouponItem(
                id = dto.couponsDetails?.id.orEmpty(),
                couponTitle = dto.couponsDetails?.couponTitle.orEmpty(),
                description = dto.couponsDetails?.description.orEmpty(),
                couponImage = dto.couponsDetails?.couponImage.orEmpty(),
                redemptionPoints = dto.couponsDetails?.redemptionPoints ?: 0,
                redemptionLink = dto.couponsDetails?.redemptionLink.orEmpty(),
                howToUse = dto.couponsDetails?.howToUse.orEmpty(),
                totalRedemptions = dto.couponsDetails?.totalRedemptions ?: 0,
                couponCode = dto.couponsDetails?.couponCode.orEmpty(),
                redeemed = dto.couponsDetails?.redeemed ?: 0,
                startDate = dto.couponsDetails?.startDate ?: 0L,
                endDate = dto.couponsDetails?.endDate ?: 0L,
                createdTimestamp = dto.couponsDetails?.createdTimestamp ?: 0L,
                updatedTimestamp = dto.couponsDetails?.updatedTimestamp ?: 0L,
                status = dto.couponsDetails?.status.orEmpty()
            )
        )
    }

    suspend fun mapCoupons(
        dto: MyCouponsDto,
        dispatcher: CoroutineDispatcher
    ): Result<MyCoupons> = withContext(dispatcher) {
        // Any Throwable raised while building the model is returned as a failure instead of being
        // thrown to the caller.
        try {
            // A null data list stays null, while an empty list maps to an empty list. success is
            // true only when the DTO holds exactly true, so null gives false.
            Result.success(
                MyCoupons(
                    data = dto.data?.map(::mapHistoryItem),
                    perPage = dto.perPage ?: 0,
                    success = dto.success == true,
                    total = dto.total ?: 0
                ).apply {
                    // These three are set after construction and copied with no fallback, unlike
                    // the constructor fields.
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
