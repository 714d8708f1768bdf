package directmessageusecase

import app.api.ChatApi
import app.api.DirectMessageRepository
import app.network2.BaseResponse
import chat.DirectMessageRequest
import com.miriria.domain.entities.socket.DMDirectMessage
import com.miriria.domain.entities.socket.DMReceiveMessage
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The chat window's use cases (DirectMessageViewModel). The socket ones go through the chat
 * socket (ChatApi, i.e. SocketRepositoryImp over SocketConnection) and answer whether the socket
 * is connected afterwards; marking a room read goes over HTTP (DirectMessageRepository).
 */

/** Connects the chat socket and hands every received message to the listener. */
class ConnectUseCase(private val chatApi: ChatApi) {
    suspend operator fun invoke(listener: (DMReceiveMessage) -> Unit): Boolean = chatApi.listenMessages(listener)
}

/** Closes the chat socket. */
class DisconnectUseCase(private val chatApi: ChatApi) {
    suspend operator fun invoke(): Boolean = chatApi.disconnect()
}

/** Whether the chat socket is connected; connect() opens it first when it is not. */
class IsActiveUseCase(private val chatApi: ChatApi) {
    suspend operator fun invoke(): Boolean = chatApi.connect()
}

/** Sends a message over the chat socket. */
class SendMessageUseCase(private val chatApi: ChatApi) {
    suspend operator fun invoke(message: DMDirectMessage): Boolean = chatApi.sendMessage(message)
}

/** Marks a room's messages read (one call per collection). */
class MessageReadUseCase(private val repository: DirectMessageRepository) {
    operator fun invoke(request: DirectMessageRequest): Flow<Result<BaseResponse>> = flow {
        emit(repository.messageAsRead(request))
    }
}
