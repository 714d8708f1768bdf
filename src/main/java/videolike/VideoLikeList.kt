/*
 * Carries a list of video id strings on top of BaseResponse's inherited members.
 */
package videolike

import app.network2.BaseResponse

data class VideoLikeList(val videosId: List<String>) : BaseResponse()
