/*
 * Nullable list of PointHistoryData with page size, total and a success flag.
 */
package app.coupon.model

import app.network2.BaseResponse

data class PointHistory(
    val data: List<PointHistoryData>?,
    val perPage: Int,
    val total: Int,
    val success: Boolean
) : BaseResponse()
