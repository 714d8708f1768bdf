/*
 * Coupon page response whose data may be null, with per-page and total counts.
 */
package app.coupon.model

import app.network2.BaseResponse

data class AvailableCoupons(
    val data: List<CouponItem>?,
    val perPage: Int,
    val total: Int
) : BaseResponse()
