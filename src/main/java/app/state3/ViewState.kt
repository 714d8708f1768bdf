/*
 * Video list state: idle, loading, failure with a throwable, or success holding AllVideoInfo.
 */
package app.state3

import app.video2.AllVideoInfo

sealed class ViewState {
    object Idle : ViewState()
    object Loading : ViewState()
    data class Failure(val throwable: Throwable) : ViewState()
    data class Success(val allVideoViewState: AllVideoInfo) : ViewState()
}
