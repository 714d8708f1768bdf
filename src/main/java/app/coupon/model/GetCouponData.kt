/*
 * Carries only a coupon id and serves as the data inside GetCouponCode.
 */
package app.coupon.model

data class GetCouponData(val couponId: String)
