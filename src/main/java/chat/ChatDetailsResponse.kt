/*
 * One page of chat messages, with the total count, page size and page number.
 */
package chat

import app.network2.BaseResponse

data class ChatDetailsResponse(
    val message: String,
    val total: Int,
    val perPage: Int,
    val page: Int,
    val data: List<ChatData>
)  : BaseResponse()
