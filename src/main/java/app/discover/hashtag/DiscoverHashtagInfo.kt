/*
 * Response body carrying a list of hashtag entries, built on BaseResponse.
 */
package app.discover.hashtag

import app.network2.BaseResponse

data class DiscoverHashtagInfo(
    val data: List<DiscoverHashtagItemInfo>
) : BaseResponse()
