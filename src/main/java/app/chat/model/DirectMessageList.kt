/*
 * Response model that pairs a message string with a list of room entries.
 */
package app.chat.model

import app.network2.BaseResponse

data class DirectMessageList(
    val message: String,
    val data: List<MessageData>
): BaseResponse()
