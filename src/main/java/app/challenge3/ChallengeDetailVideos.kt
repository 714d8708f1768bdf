/*
 * A response holding a video list that defaults to an empty list.
 */
package app.challenge3

import app.client.model.VideoInfo
import app.network2.BaseResponse

data class ChallengeDetailVideos(
    val listVideos: List<VideoInfo> = emptyList()
) : BaseResponse()
