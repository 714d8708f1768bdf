/*
 * Holds one page of HashtagCard entries together with its paging counts.
 */
package app.discover3

import app.network2.BaseResponse

data class DiscoverChallenges(
    val `data`: List<HashtagCard>,
    val total: Int,
    val page: Int,
    val perPage: Int
) : BaseResponse()
