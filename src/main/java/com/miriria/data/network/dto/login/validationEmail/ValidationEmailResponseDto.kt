package com.miriria.data.network.dto.login.validationEmail

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * The answer of v1/user/community/check: whether an account exists for the e-mail and whether it
 * has access to the community, under "result", and the success flag.
 */
@Keep
data class ValidationEmailResponseDto(
    @SerializedName("result") val result: ValidationEmailResultDto? = null,
    @SerializedName("success") val success: Boolean = false,
) : BaseResponseDto()

@Keep
data class ValidationEmailResultDto(
    @SerializedName("accountCreated") val accountCreated: Boolean = false,
    @SerializedName("communityAccess") val communityAccess: Boolean = false,
)
