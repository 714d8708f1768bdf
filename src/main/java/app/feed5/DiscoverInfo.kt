/*
 * Extends BaseResponse with a list of RailItem data; total, page and perPage default to 0.
 */
package app.feed5

import app.network2.BaseResponse

data class DiscoverInfo(
    val total: Int = 0,
    val page: Int = 0,
    val perPage: Int = 0,
    val data: List<RailItem>,
) : BaseResponse()
