package com.miriria.data.network.api

import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.miriria.data.network.dto.dm.DeleteMessageResponseDto
import com.miriria.data.network.dto.dm.DeleteRequestDto
import com.miriria.data.network.dto.dm.directMessage.ChatResponseDto
import com.miriria.data.network.dto.dm.directMessage.DirectMessageListDto
import network.ApiResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The direct-message calls that go over HTTP (messages themselves are sent over the chat socket):
 * the signed-in user's rooms, one room's messages, marking a room read and deleting it.
 */
interface DMApi {
    @GET("v1/dm/rooms")
    suspend fun getMessageList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiResult<DirectMessageListDto>

    @POST("v1/dm/read")
    suspend fun setMessageAsRead(@Body request: DeleteRequestDto): ApiResult<BaseResponseDto>

    @POST("v1/dm/delete")
    suspend fun deleteMessage(@Body request: DeleteRequestDto): ApiResult<DeleteMessageResponseDto>

    @GET("v1/dm/messages")
    suspend fun getMessageDetails(
        @Query("receiverUserId") receiverUserId: String,
        @Query("senderUserId") senderUserId: String,
        @Query("roomId") roomId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): ApiResult<ChatResponseDto>
}
