/*
 * Response whose data field holds a MetaIdsInfo payload, extending BaseResponse.
 */
package app.client.model

import app.network2.BaseResponse

data class MetaIds(
    val data: MetaIdsInfo
) : BaseResponse()
