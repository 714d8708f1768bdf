/*
 * One page of a user's videos with paging totals; the video list may be null.
 */
package app.dto

import app.client.model.VideoInfo
import app.network2.BaseResponse

data class UserVideos(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listUserVideos: List<VideoInfo>?
) : BaseResponse()
