/*
 * Forgot-password reply model; success is false when the key is missing, and error is typed Any,
 * so its shape follows the JSON.
 */
package com.miriria.data.network.dto.forgotPassword

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ForgotPasswordDto(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("message") val message: String? = null,
    @SerializedName("statusCode") val statusCode: Int? = null,
    @SerializedName("error") val error: Any? = null
)
