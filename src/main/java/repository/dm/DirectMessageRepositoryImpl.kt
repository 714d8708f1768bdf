/*
 * Turns the direct-message API calls into domain Results. Each method calls one endpoint and, on
 * success, maps the body through a mapper object with the injected dispatcher while keeping the
 * status code and headers. An error is passed through unchanged. toResult and flatten then reduce
 * it to the single Result returned. The methods share only the API client and dispatcher, so they
 * can be called in any order.
 */
package repository.dm

import app.api.DirectMessageRepository
import app.chat.model.DirectMessageList
import network.ApiResult
import network.toResult
import app.network2.BaseResponse
import com.miriria.data.network.api.DMApi
import com.miriria.data.network.dto.dm.DeleteRequestDto
import chat.ChatDetailsResponse
import chat.DeleteMessageResponse
import chat.DirectMessageRequest
import core.result.Result
import core.result.flatten
import data.mapper.ChatDetailsMapper
import data.mapper.DeleteMessageMapper
import data.mapper.DirectMessageListMapper
import data.mapper.MessageReadMapper
import kotlinx.coroutines.CoroutineDispatcher

class DirectMessageRepositoryImpl(
    private val dmApi: DMApi,
    private val coroutineDispatcher: CoroutineDispatcher
) :
    DirectMessageRepository {
    // A successful response keeps its status code and headers and gets its body mapped to the domain model;
    // an error response is passed on unchanged.
    override suspend fun getMessageList(request: DirectMessageRequest): Result<DirectMessageList> {
        // Only limit and offset are sent, so this call pages through the message list and ignores
        // the request's room and user ids.
        val response = when (val apiResult = dmApi.getMessageList(request.limit, request.offset)) {
            is ApiResult.Success -> ApiResult.Success(
                apiResult.code,
                apiResult.headers,
                DirectMessageListMapper.map(apiResult.body, coroutineDispatcher)
            )
            is ApiResult.Error -> apiResult
        }
        // toResult converts the ApiResult, and flatten collapses the mapped value into the one
        // Result that callers receive.
        return response.toResult().flatten()
    }

    override suspend fun messageAsRead(request: DirectMessageRequest): Result<BaseResponse> {
        // Marking as read reuses DeleteRequestDto and fills it with only the room id, so the whole
        // room is the target rather than a single message.
        val response = when (val apiResult = dmApi.setMessageAsRead(DeleteRequestDto(request.roomId))) {
            is ApiResult.Success -> ApiResult.Success(
                apiResult.code,
                apiResult.headers,
                MessageReadMapper.INSTANCE.map(apiResult.body, coroutineDispatcher)
            )
            is ApiResult.Error -> apiResult
        }
        return response.toResult().flatten()
    }

    override suspend fun deleteMessage(request: DirectMessageRequest): Result<DeleteMessageResponse> {
        // Deletion is keyed only by room id, so every other field of the request is ignored here.
        val response = when (val apiResult = dmApi.deleteMessage(DeleteRequestDto(request.roomId))) {
            is ApiResult.Success -> ApiResult.Success(
                apiResult.code,
                apiResult.headers,
                DeleteMessageMapper.INSTANCE.map(apiResult.body, coroutineDispatcher)
            )
            is ApiResult.Error -> apiResult
        }
        return response.toResult().flatten()
    }

    override suspend fun getChatDetails(request: DirectMessageRequest): Result<ChatDetailsResponse> {
        // Arguments are positional: receiver, sender, room, limit, offset. Swapping the two user
        // ids would still compile but would query the wrong pairing.
        val response = when (val apiResult = dmApi.getMessageDetails(
            request.receiverUserId,
            request.senderUserId,
            request.roomId,
            request.limit,
            request.offset
        )) {
            is ApiResult.Success -> ApiResult.Success(
                apiResult.code,
                apiResult.headers,
                ChatDetailsMapper.map(apiResult.body, coroutineDispatcher)
            )
            is ApiResult.Error -> apiResult
        }
        return response.toResult().flatten()
    }

}
