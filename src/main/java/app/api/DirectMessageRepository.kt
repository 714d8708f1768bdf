/*
 * Declares the direct-message calls: reading a message list, marking messages read, deleting a
 * message and fetching chat details. Each call suspends, takes the same DirectMessageRequest, and
 * wraps its reply in a Result.
 */
package app.api

import app.chat.model.DirectMessageList
import app.network2.BaseResponse
import chat.ChatDetailsResponse
import chat.DeleteMessageResponse
import chat.DirectMessageRequest
import core.result.Result

/** The signed-in user's direct-message rooms and their messages. */
interface DirectMessageRepository {
    suspend fun getMessageList(request: DirectMessageRequest): Result<DirectMessageList>

    suspend fun messageAsRead(request: DirectMessageRequest): Result<BaseResponse>

    suspend fun deleteMessage(request: DirectMessageRequest): Result<DeleteMessageResponse>

    suspend fun getChatDetails(request: DirectMessageRequest): Result<ChatDetailsResponse>
}
