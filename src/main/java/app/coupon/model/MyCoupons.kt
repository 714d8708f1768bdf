/*
 * Response that lists PointHistoryData entries, which may be null, with paging totals and a
 * success flag.
 */
package app.coupon.model

import app.network2.BaseResponse

data class MyCoupons(
    val data: List<PointHistoryData>?,
    val perPage: Int,
    val total: Int,
    val success: Boolean
) : BaseResponse()
