/*
 * Discover request state: idle, loading, failed with its throwable, or succeeded with the discover
 * info.
 */
package app.state3

import app.feed5.DiscoverInfo

sealed class DiscoverState {
    object Idle : DiscoverState()
    object Loading : DiscoverState()
    data class Failure(val throwable: Throwable) : DiscoverState()
    data class Success(val discoverInfo: DiscoverInfo) : DiscoverState()
}
