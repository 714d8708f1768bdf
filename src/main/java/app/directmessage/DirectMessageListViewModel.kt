/*
 * Runs two direct-message use cases in the view model's coroutine scope and gives the caller a
 * state flow to watch for each request. Each call makes its own MutableStateFlow, sets it to
 * Loading, then launches a collection whose nested collector turns each emitted Result into
 * Success or Failure on that flow. Calls share no state, so every request gets an independent
 * stream. The launched work is cancelled when viewModelScope ends.
 */
package app.directmessage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.DirectMessageList
import app.result6.DirectMessageListResult
import app.result6.ResponseResult
import app.usecase.directmessage.DeleteMessageUseCase
import app.usecase.directmessage.DirectMessageListUseCase
import chat.DeleteMessageResponse
import chat.DirectMessageRequest
import core.result.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DirectMessageListViewModel(
    private val directMessageListUseCase: DirectMessageListUseCase,
    private val deleteMessageUseCase: DeleteMessageUseCase
) : ViewModel() {

    fun deleteMessage(request: DirectMessageRequest): MutableStateFlow<ResponseResult> {
        val deletedMessageId =
            MutableStateFlow<ResponseResult>(
                ResponseResult.Empty
            )
        // Loading is set before the launch, so a caller reading the flow right away sees Loading
        // rather than Empty.
        deletedMessageId.value = ResponseResult.Loading
        viewModelScope.launch {
            deleteMessageUseCase.execute(request).collect(
                DeleteMessageCollector(
                    deletedMessageId
                )
            )
        }
        // Returned at once while collection goes on in the background; the caller observes later
        // values through this flow.
        return deletedMessageId
    }

    fun getMessageList(request: DirectMessageRequest): MutableStateFlow<DirectMessageListResult> {
        val directMessageList =
            MutableStateFlow<DirectMessageListResult>(
                DirectMessageListResult.Empty
            )
        directMessageList.value = DirectMessageListResult.Loading
        viewModelScope.launch {
            directMessageListUseCase.execute(request).collect(
                GetMessageListCollector(
                    directMessageList
                )
            )
        }
        return directMessageList
    }

    class GetMessageListCollector<T>
    constructor(private val result: MutableStateFlow<DirectMessageListResult>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each emitted value is cast to Result, so any other type throws ClassCastException
            // and ends the coroutine. Later emissions overwrite earlier ones, since the state flow
            // holds only its latest value.
            when (val it: Result<*> = value as Result<*>) {
                is Result.Success -> {
                    // The payload cast is nullable, so a Success carrying null becomes
                    // Success(null) instead of throwing.
                    val data = it.value as DirectMessageList?

                    result.value =
                        DirectMessageListResult.Success(
                            data
                        )
                }
                is Result.Failure -> {
                    val exception = it.exception
                    result.value =
                        exception.let { error -> DirectMessageListResult.Failure(error) }
                }
            }
        }
    }

    class DeleteMessageCollector<T>
    constructor(private val result: MutableStateFlow<ResponseResult>) :
        FlowCollector<T> {
        /**
         * Mirrors GetMessageListCollector, but it writes ResponseResult and casts the payload to
         * DeleteMessageResponse.
         */
        override suspend fun emit(value: T) {
            when (val it: Result<*> = value as Result<*>) {
                is Result.Success -> {
                    val data: DeleteMessageResponse? = it.value as DeleteMessageResponse?

                    result.value =
                        ResponseResult.Success(
                            data
                        )
                }
                is Result.Failure -> {
                    val exception = it.exception
                    result.value =
                        exception.let { error -> ResponseResult.Failure(error) }
                }
            }
        }
    }
}
