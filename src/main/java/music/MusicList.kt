/*
 * One page of MusicInfo results with paging counts, typed as a BaseResponse.
 */
package music

import app.network2.BaseResponse

data class MusicList(
    val page: Int,
    val perPage: Int,
    val total: Int,
    val listMusic: List<MusicInfo>
) : BaseResponse()
