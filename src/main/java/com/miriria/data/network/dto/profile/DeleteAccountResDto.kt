/*
 * Reads success, statusCode and message itself instead of extending BaseResponseDto, and each
 * stays null when its key is absent.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteAccountResDto(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
