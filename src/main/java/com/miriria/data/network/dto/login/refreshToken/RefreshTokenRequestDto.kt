package com.miriria.data.network.dto.login.refreshToken

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of v1/user/refreshToken: the refresh token of the signed-in user. */
@Keep
data class RefreshTokenRequestDto(
    @SerializedName("refreshToken") val refreshToken: String? = null
)
