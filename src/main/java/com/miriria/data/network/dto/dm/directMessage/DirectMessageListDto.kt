/*
 * Carries a list of rooms, each a DataDto, under the "result" key, next to a message and the
 * fields of BaseResponseDto.
 */
package com.miriria.data.network.dto.dm.directMessage

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class DirectMessageListDto(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val data: List<DataDto> = emptyList()
) : BaseResponseDto()
