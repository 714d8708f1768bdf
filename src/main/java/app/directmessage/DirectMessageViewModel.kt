/*
 * Turns a socket-based direct-message connection and chat requests into state that a UI can
 * observe. connect hands messageReceiver to the connection, and each incoming message lands in the
 * shared messageState. The connect, disconnect, status and send calls are suspend pass-throughs
 * that return the use cases' Boolean results. The detail and mark-read requests each create a new
 * state flow, collect the use case's flow in viewModelScope and map each Result to the matching UI
 * type.
 */
package app.directmessage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.usecase.directmessage.ChatDetailsUseCase as ChatUseCase
import directmessageusecase.ConnectUseCase
import directmessageusecase.DisconnectUseCase
import directmessageusecase.IsActiveUseCase
import directmessageusecase.MessageReadUseCase
import directmessageusecase.SendMessageUseCase
import app.result6.ChatDetailsResult
import app.result6.SocketMessageResult
import app.result6.StatusResult
import chat.DirectMessageRequest
import com.miriria.domain.entities.socket.DMDirectMessage
import com.miriria.domain.entities.socket.DMReceiveMessage
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DirectMessageViewModel(
    private val connectUseCase: ConnectUseCase,
    private val disconnectUseCase: DisconnectUseCase,
    private val isActiveUseCase: IsActiveUseCase,
    private val sendMessageUseCase: SendMessageUseCase,
    private val chatUseCase: ChatUseCase,
    private val messageReadUseCase: MessageReadUseCase,
) : ViewModel() {

    /**
     * Starts as Empty so messageFlow has a value before any message arrives, and each new message
     * replaces the previous one.
     */
    private val messageState = MutableStateFlow<SocketMessageResult>(SocketMessageResult.Empty)
    val messageFlow: StateFlow<SocketMessageResult> = messageState.asStateFlow()




    /**
     * Wraps every received message in Success and overwrites the state, so a slow collector may
     * see only the newest message.
     */
    private fun messageReceiver(message: DMReceiveMessage) {
        messageState.value = SocketMessageResult.Success(message)
    }

    suspend fun connect(): Boolean {
        // Passes messageReceiver as a function reference, so later socket messages reach
        // messageState. The use case's Boolean is returned unchanged.
        return viewModelScope.run { connectUseCase(::messageReceiver) }
    }

    suspend fun disconnect(): Boolean {
        return disconnectUseCase()
    }

    suspend fun isActive(): Boolean {
        return isActiveUseCase()
    }

    suspend fun sendMessage(message: DMDirectMessage): Boolean {
        return sendMessageUseCase(message)
    }

    /**
     * Each call returns its own new flow and starts its own collection. That collection runs until
     * the use case's flow completes or viewModelScope is cancelled.
     */
    fun getMessageDetail(request: DirectMessageRequest): MutableStateFlow<ChatDetailsResult> {

        val chatDetailsResult = MutableStateFlow<ChatDetailsResult>(ChatDetailsResult.Loading)
        // The Loading value is replaced at once, so the returned flow holds Empty until the first
        // Result arrives.
        chatDetailsResult.value = ChatDetailsResult.Empty

        viewModelScope.launch {
            chatUseCase.execute(request).collect { response ->
                when (response) {
                    is Result.Success -> {
                        chatDetailsResult.value = ChatDetailsResult.Success(response.value)
                    }

                    is Result.Failure -> {
                        chatDetailsResult.value = ChatDetailsResult.Failure(response.exception)
                    }
                }
            }
        }
        return chatDetailsResult
    }

    fun setMarkRead(request: DirectMessageRequest): MutableStateFlow<StatusResult> {

        val statusResult = MutableStateFlow<StatusResult>(StatusResult.Loading)

        viewModelScope.launch {
            messageReadUseCase.invoke(request).collect { response ->
                when (response) {
                    is Result.Success -> {
                        statusResult.value = StatusResult.Success(response.value)
                    }

                    is Result.Failure -> {
                        statusResult.value = StatusResult.Failure(response.exception)
                    }
                }
            }
        }
        return statusResult
    }
}
