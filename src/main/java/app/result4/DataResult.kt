/*
 * Idle, loading, failure or success states, where success carries an IsUserNameAvailable result
 * and failure its throwable.
 */
package app.result4

import app.models.IsUserNameAvailable

sealed class DataResult {
    object Loading : DataResult()
    object Idle : DataResult()
    data class Failure(val throwable: Throwable) : DataResult()
    data class Success(val data: IsUserNameAvailable) : DataResult()
}
