/*
 * Response that wraps a GetCouponData payload together with a success flag.
 */
package app.coupon.model

import app.network2.BaseResponse

data class GetCouponCode(val data: GetCouponData, val success: Boolean) : BaseResponse()
