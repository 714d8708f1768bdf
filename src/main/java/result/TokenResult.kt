package result

/**
 * How a push-token update ended.
 */
sealed class TokenResult {
    object Success : TokenResult()

    data class Failure(val error: Throwable) : TokenResult()
}
