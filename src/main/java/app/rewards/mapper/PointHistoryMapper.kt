/*
 * Converts a point history response DTO into the PointHistory model, using the same empty-string,
 * 0 and false defaults as MyCouponsMapper. mapPointHistory switches to the caller's dispatcher,
 * maps every data entry with mapHistoryItem and returns a Result instead of throwing.
 */
package app.rewards.mapper

import app.coupon.model.CouponItem
import app.coupon.model.PointHistory
import app.coupon.model.PointHistoryData
import com.miriria.data.network.dto.rewards.PointHistoryDataDto
import com.miriria.data.network.dto.rewards.PointHistoryDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object PointHistoryMapper {

    /**
     * The nested coupon is never null here: with couponsDetails missing, for example, couponTitle
     * becomes an empty string and redemptionPoints, startDate and endDate all become 0, so callers
     * cannot tell a missing coupon from a coupon holding those values.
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

    suspend fun mapPointHistory(
        dto: PointHistoryDto,
        dispatcher: CoroutineDispatcher
    ): Result<PointHistory> = withContext(dispatcher) {
        // A Throwable from any mapping step is turned into a failure Result, so the caller gets a
        // value back in every case.
        try {
            // perPage and total fall back to 0, and a null data list is kept as null rather than
            // made empty.
            Result.success(
                PointHistory(
                    data = dto.data?.map(::mapHistoryItem),
                    perPage = dto.perPage ?: 0,
                    success = dto.success == true,
                    total = dto.total ?: 0
                ).apply {
                    // Copied as they are, with no default, after the constructor has run.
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
