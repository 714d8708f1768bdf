/*
 * Paged response with perPage, total and page, wrapping one video's data plus BaseResponse status.
 */
package app.comment2

import app.network2.BaseResponse

data class NotificationDetail(
    val perPage: Int,
    val total: Int,
    val page: Int,
    val data: NotificationVideoData
) : BaseResponse()
