/*
 * Holds one of four hashtag load states; only Failure and Success carry a value.
 */
package state

import app.discover.hashtag.DiscoverHashtagInfo

sealed class HashtagState {
    data class Failure(val throwable: Throwable) : HashtagState()
    object Loading : HashtagState()
    object Empty : HashtagState()
    data class Success(val hashtagInfo: DiscoverHashtagInfo) : HashtagState()
}
