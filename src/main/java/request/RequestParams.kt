package request

/**
 * A push-token update: the token, a one-time nonce and the device id.
 */
data class RequestParams(
    val token: String,
    val nonce: String,
    val deviceId: String
)
