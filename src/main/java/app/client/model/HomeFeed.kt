/*
 * One page of videos with paging counts; listVideo may be null.
 */
package app.client.model

import app.network2.BaseResponse

data class HomeFeed(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listVideo: List<VideoInfo>?
) : BaseResponse()
