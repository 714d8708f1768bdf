/*
 * Response extending BaseResponse that carries full user records for both block directions under
 * data.
 */
package app.dto

import app.network2.BaseResponse

data class BlockedUserDetail(
    val data: BlockedUsersInfo
) : BaseResponse()
