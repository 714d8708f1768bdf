/*
 * Paged response holding TimelineVideoData items plus page, perPage and total counts.
 */
package app.dto

import app.network2.BaseResponse

data class TimelineVideoList(
    val data: List<TimelineVideoData>,
    val page: Int,
    val perPage: Int,
    val total: Int,
) : BaseResponse()
