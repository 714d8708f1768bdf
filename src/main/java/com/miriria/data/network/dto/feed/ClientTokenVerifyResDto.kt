package com.miriria.data.network.dto.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer to a host's client token: whether it was accepted and the user it signs in.
 */
@Keep
data class ClientTokenVerifyResDto(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("result")
    val clientUserInfo: ClientUserInfoDto? = null
)

@Keep
data class ClientUserInfoDto(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("accessType")
    val accessType: String? = null
)
