/*
 * Holds one point-history record: points tied to a coupon, user, business, project, timestamps and
 * coupon details.
 */
package app.coupon.model

data class PointHistoryData(
    val id: String,
    val status: String,
    val couponId: String,
    val points: Int,
    val userId: String,
    val businessId: String,
    val projectId: String,
    val createdAt: String,
    val updatedAt: String,
    val couponsDetails: CouponItem
)
