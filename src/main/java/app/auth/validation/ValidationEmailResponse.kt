/*
 * Response pairing a validation result with a success flag, on top of BaseResponse.
 */
package app.auth.validation

import app.network2.BaseResponse

data class ValidationEmailResponse(
    val result: ValidationEmailResult,
    val success: Boolean
) : BaseResponse()
