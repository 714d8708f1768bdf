/*
 * Carries the email address submitted in a forgot-password request.
 */
package app.auth2

data class ForgotPasswordRequest(
    val email: String

)
