package com.miriria.data.network.dto.login.refreshToken

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * The answer of v1/user/refreshToken under "result": a signed-in user's new access token (token)
 * and refresh token (accessToken), or a guest's new guest token and refresh token.
 */
@Keep
data class RefreshTokenResponseDto(
    @SerializedName("result") val data: RefreshTokenDataDto? = null
) : BaseResponseDto()

@Keep
data class RefreshTokenDataDto(
    @SerializedName("token") val token: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("guestToken") val guestToken: String? = null,
)
