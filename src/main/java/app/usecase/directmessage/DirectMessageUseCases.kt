package app.usecase.directmessage

import app.api.DirectMessageRepository
import app.chat.model.DirectMessageList
import chat.ChatDetailsResponse
import chat.DeleteMessageResponse
import chat.DirectMessageRequest
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The signed-in user's direct-message rooms, one page per request. */
interface DirectMessageListUseCase {
    fun execute(input: DirectMessageRequest): Flow<Result<DirectMessageList>>
}

/** Deletes a direct-message room. */
interface DeleteMessageUseCase {
    fun execute(input: DirectMessageRequest): Flow<Result<DeleteMessageResponse>>
}

/** One room's messages, one page per request. */
interface ChatDetailsUseCase {
    fun execute(input: DirectMessageRequest): Flow<Result<ChatDetailsResponse>>
}

/** Cold flows: each collection makes one call and emits its one result. */
class DirectMessageListUseCaseImpl(private val repository: DirectMessageRepository) : DirectMessageListUseCase {
    override fun execute(input: DirectMessageRequest): Flow<Result<DirectMessageList>> = flow {
        emit(repository.getMessageList(input))
    }
}

class DeleteMessageUseCaseImpl(private val repository: DirectMessageRepository) : DeleteMessageUseCase {
    override fun execute(input: DirectMessageRequest): Flow<Result<DeleteMessageResponse>> = flow {
        emit(repository.deleteMessage(input))
    }
}

class ChatDetailsUseCaseImpl(private val repository: DirectMessageRepository) : ChatDetailsUseCase {
    override fun execute(input: DirectMessageRequest): Flow<Result<ChatDetailsResponse>> = flow {
        emit(repository.getChatDetails(input))
    }
}
