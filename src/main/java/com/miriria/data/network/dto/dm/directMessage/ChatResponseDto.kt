/*
 * Wraps one page of chat messages, adding page, perPage and total to the fields of
 * BaseResponseDto. The "result" array lands in data, which stays an empty list when the key is
 * absent.
 */
package com.miriria.data.network.dto.dm.directMessage

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class ChatResponseDto(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("result")
    val data: List<ChatDataDto> = emptyList()
) : BaseResponseDto()
