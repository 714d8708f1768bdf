/*
 * Converts a chat-details network response into the domain ChatDetailsResponse on a
 * caller-supplied dispatcher and wraps the outcome in Result. map builds the top-level object,
 * passes each entry of data through toChatMessage, then copies the three status fields in apply
 * after construction. Nullable DTO fields fall back to an empty string, zero or false, so missing
 * values do not reach the domain as null.
 */
package data.mapper

import chat.ChatData
import chat.ChatDetailsResponse
import com.miriria.data.network.dto.dm.directMessage.ChatDataDto
import com.miriria.data.network.dto.dm.directMessage.ChatResponseDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ChatDetailsMapper {

    /**
     * read is true only when the DTO value is exactly true; both null and false map to false.
     */
    private fun toChatMessage(dto: ChatDataDto): ChatData {
        return ChatData(
            id = dto.id ?: "",
            businessId = dto.businessId ?: "",
            createdAt = dto.createdAt ?: 0L,
            message = dto.message ?: "",
            messageId = dto.messageId ?: "",
            projectId = dto.projectId ?: "",
            read = dto.read == true,
            readAt = dto.readAt ?: 0L,
            receiverUserId = dto.receiverUserId ?: "",
            receiverUsername = dto.receiverUsername ?: "",
            roomId = dto.roomId ?: "",
            senderUserId = dto.senderUserId ?: "",
            senderUsername = dto.senderUsername ?: "",
            status = dto.status ?: "",
            version = dto.version ?: 0
        )
    }

    suspend fun map(
        dtoPayload: ChatResponseDto,dispatcher: CoroutineDispatcher
    ): Result<ChatDetailsResponse> {
        return withContext(dispatcher) {
            try {
                val domain = ChatDetailsResponse(
                    message = dtoPayload.message ?: "",
                    total = dtoPayload.total ?: 0,
                    perPage = dtoPayload.perPage ?: 0,
                    page = dtoPayload.page ?: 0,
                    data = dtoPayload.data.map { toChatMessage(it) }
                ).apply {
                    // These fields are copied unchanged after construction, with no default
                    // applied, unlike the constructor arguments above.
                    statusCode = dtoPayload.statusCode
                    statusMessage = dtoPayload.statusMessage
                    status = dtoPayload.status
                }
                Result.success(domain)
            } catch (e: Throwable) {
                // Anything thrown while mapping, including from toChatMessage, is returned as a
                // failure instead of propagating to the caller.
                Result.failure(e)

            }
        }
    }


}
