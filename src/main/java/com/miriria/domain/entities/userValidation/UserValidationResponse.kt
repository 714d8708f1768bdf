/*
 * Wraps one Data payload in a response type that extends ErrorResponse.
 */
package com.miriria.domain.entities.userValidation

import androidx.annotation.Keep
import response.ErrorResponse

@Keep
data class UserValidationResponse(
    val data: Data
) : ErrorResponse()
