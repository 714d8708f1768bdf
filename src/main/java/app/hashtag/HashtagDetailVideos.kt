/*
 * Holds a list of VideoInfo entries plus page, perPage and total counts.
 */
package app.hashtag

import app.client.model.VideoInfo
import app.network2.BaseResponse

data class HashtagDetailVideos(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listVideos: List<VideoInfo>
) :
    BaseResponse()
