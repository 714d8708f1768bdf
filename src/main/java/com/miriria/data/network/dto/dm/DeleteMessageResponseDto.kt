package com.miriria.data.network.dto.dm

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** The answer of deleting a direct-message room: whether it was deleted. */
@Keep
data class DeleteMessageResponseDto(
    @SerializedName("success") val success: Boolean? = null
) : BaseResponseDto()
