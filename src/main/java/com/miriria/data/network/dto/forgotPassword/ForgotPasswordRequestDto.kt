/*
 * Forgot-password request body; Gson writes the property name email as its JSON key.
 */
package com.miriria.data.network.dto.forgotPassword

import androidx.annotation.Keep

@Keep
data class ForgotPasswordRequestDto(
    val email: String? = null
)
