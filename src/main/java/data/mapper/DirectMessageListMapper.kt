/*
 * Converts a direct-message list response into the domain DirectMessageList on the given
 * dispatcher and wraps the outcome in Result. map sends each room entry through toDirectMessage,
 * which builds its LastMessage inline and passes every member through toMember. The status fields
 * are copied afterwards in apply. Null fields become empty strings, zero or false throughout.
 */
package data.mapper

import app.chat.model.DirectMessageList
import app.chat.model.LastMessage
import app.chat.model.MessageData
import app.chat.model.Member
import com.miriria.data.network.dto.dm.directMessage.DataDto
import com.miriria.data.network.dto.dm.directMessage.DirectMessageListDto
import com.miriria.data.network.dto.dm.directMessage.MemberDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object DirectMessageListMapper {

    /**
     * A missing lastMessage still produces a LastMessage, because each field read uses a safe call
     * before its fallback; for example, a null lastMessage gives an empty message and readStatus
     * false.
     */
    private fun toDirectMessage(dto: DataDto): MessageData {
        return MessageData(
            id = dto.id ?: "",
            businessId = dto.businessId ?: "",
            createdAt = dto.createdAt ?: 0L,
            description = dto.description ?: "",
            lastMessage = LastMessage(
                id = dto.lastMessage?.id ?: "",
                businessId = dto.lastMessage?.businessId ?: "",
                createdAt = dto.lastMessage?.createdAt ?: 0L,
                message = dto.lastMessage?.message ?: "",
                messageId = dto.lastMessage?.messageId ?: "",
                projectId = dto.lastMessage?.projectId ?: "",
                receiverUserId = dto.lastMessage?.receiverUserId ?: "",
                receiverUsername = dto.lastMessage?.receiverUsername ?: "",
                roomId = dto.lastMessage?.roomId ?: "",
                senderUserId = dto.lastMessage?.senderUserId ?: "",
                senderUsername = dto.lastMessage?.senderUsername ?: "",
                status = dto.lastMessage?.status ?: "",
                readStatus = dto.lastMessage?.readStatus == true
            ),
            members = dto.members.map { toMember(it) },
            projectId = dto.projectId ?: "",
            roomId = dto.roomId ?: "",
            roomName = dto.roomName ?: "",
            status = dto.status ?: "",
            updatedAt = dto.updatedAt ?: 0L,
            version = dto.version ?: 0
        )
    }

    /**
     * Members are never dropped or filtered, so the mapped list keeps the DTO list's size and
     * order; each missing field becomes an empty string.
     */
    private fun toMember(dtoMember: MemberDto): Member {
        return Member(
            id = dtoMember.id ?: "",
            businessId = dtoMember.businessId ?: "",
            email = dtoMember.email ?: "",
            fullName = dtoMember.fullName ?: "",
            profileImageUrl = dtoMember.profileImageUrl ?: "",
            projectId = dtoMember.projectId ?: "",
            status = dtoMember.status ?: "",
            userId = dtoMember.userId ?: "",
            userName = dtoMember.userName ?: ""
        )
    }

    suspend fun map(
        payloadDto: DirectMessageListDto,
        dispatcher: CoroutineDispatcher
    ): Result<DirectMessageList> {
        // The mapping runs on the supplied dispatcher, and the call suspends until it finishes, so
        // the caller chooses the thread pool.
        return withContext(dispatcher) {
            try {
                val domain = DirectMessageList(
                    message = payloadDto.message ?: "",
                    data = payloadDto.data.map { toDirectMessage(it) }
                ).apply {
                    // Copied unchanged with no default, unlike message and data, which get
                    // fallbacks in the constructor.
                    statusCode = payloadDto.statusCode
                    statusMessage = payloadDto.statusMessage
                    status = payloadDto.status
                }
                Result.success(domain)
            } catch (e: Throwable) {
                // An exception from any nested conversion, such as toMember or toDirectMessage,
                // comes back as a failure instead of being thrown.
                Result.failure(e)
            }
        }
    }
}
