/*
 * Describes one coupon with its redemption details, counters and timestamps. isRedeemed and
 * isExpired are mutable flags that default to false and can be set after construction.
 */
package app.coupon.model

data class CouponItem(
    val id: String,
    val couponTitle: String,
    val description: String,
    val couponImage: String,
    val redemptionPoints: Int,
    val redemptionLink: String,
    val howToUse: String,
    val totalRedemptions: Int,
    val couponCode: String,
    val redeemed: Int,
    val startDate: Long,
    val endDate: Long,
    val createdTimestamp: Long,
    val updatedTimestamp: Long,
    val status: String,
    var isRedeemed: Boolean = false,
    var isExpired: Boolean = false
)
