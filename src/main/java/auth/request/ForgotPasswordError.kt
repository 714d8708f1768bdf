/*
 * Holds a forgot-password error reply; every field is nullable and defaults to null.
 */
package auth.request

internal data class ForgotPasswordError(
    val success: Boolean? = null,
    val statusCode: Int? = null,
    val message: String? = null,
    val error: ErrorDetails? = null
)
