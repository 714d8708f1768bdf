/*
 * Request state: Loading, Idle, Failure with a Throwable, or Success wrapping a SuggestedUseName.
 */
package app.result4

import app.dto.SuggestedUseName

sealed class DataState {
    object Loading : DataState()
    object Idle : DataState()
    data class Failure(val throwable: Throwable) : DataState()
    data class Success(val data: SuggestedUseName) : DataState()
}
