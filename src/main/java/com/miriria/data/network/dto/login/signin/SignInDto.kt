package com.miriria.data.network.dto.login.signin

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * The answer of v1/user/signin and v1/social-login: the signed-in user under "result"
 * (null when the key is absent), with the status fields of [BaseResponseDto].
 */
@Keep
data class SignInDto(
    @SerializedName("result") val result: SignInDataDto? = null
) : BaseResponseDto()

/**
 * The signed-in user as the backend sends it; the fields SignInMapper reads into auth.SignInInfo.
 */
@Keep
data class SignInDataDto(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("profileImageUrl") val profileImageUrl: String? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
    @SerializedName("blockedUser") val blockedUser: List<String>? = null,
    @SerializedName("blockedByUser") val blockedByUser: List<String>? = null,
    @SerializedName("creator") val creator: Boolean? = null,
    @SerializedName("followingList") val followingList: List<String>? = null,
)
