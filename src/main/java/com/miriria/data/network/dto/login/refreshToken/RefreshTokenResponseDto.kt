package com.miriria.data.network.dto.login.refreshToken

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** The answer of v1/user/refreshToken: the new access token under "result". */
@Keep
data class RefreshTokenResponseDto(
    @SerializedName("result") val result: RefreshTokenDataDto? = null
) : BaseResponseDto()

@Keep
data class RefreshTokenDataDto(
    @SerializedName("token") val token: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
)
