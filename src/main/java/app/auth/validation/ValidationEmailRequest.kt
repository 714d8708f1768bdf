/*
 * Request body carrying the single email address to be validated.
 */
package app.auth.validation

data class ValidationEmailRequest(
    val email: String
)
