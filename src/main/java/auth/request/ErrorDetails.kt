package auth.request

/** The error block of a failed request's body (ForgotPasswordError.error); the screens read only the message beside it. */
internal class ErrorDetails
