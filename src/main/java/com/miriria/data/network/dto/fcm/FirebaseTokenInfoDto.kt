package com.miriria.data.network.dto.fcm

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * The answer to a token registration: success, with the status fields of BaseResponseDto.
 */
@Keep
data class FirebaseTokenInfoDto(
    @SerializedName("success") val success: Boolean? = null
) : BaseResponseDto()
