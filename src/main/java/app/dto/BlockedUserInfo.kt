/*
 * Response extending BaseResponse that carries only the block-relation user ids under data.
 */
package app.dto

import app.network2.BaseResponse

data class BlockedUserInfo(
    val data: BlockedUserIds
) : BaseResponse()
