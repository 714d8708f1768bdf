/*
 * Wraps a user validation reply: the base response fields plus a nullable result read from key
 * "result".
 */
package com.miriria.data.network.dto.userValidation

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class UserValidationResponseDto(
    @SerializedName(
        value = "result"
    ) val result: DataDto? = null
) : BaseResponseDto() {
    /**
     * Shows only result and leaves out inherited base fields.
     */
    override fun toString(): String {
        return "UserValidationResponseDto(result=$result)"
    }
}
