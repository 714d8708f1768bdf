/*
 * Models a config load as idle, loading, failure, or success with a ConfigResponse.
 */
package app.result5

import app.config.ConfigResponse

sealed class Result {
    data class Success(val response: ConfigResponse) : Result()
    data class Failure(val throwable: Throwable) : Result()
    object Loading : Result()
    object Idle : Result()
}
