/*
 * Represents hashtag-detail fetch states: idle, loading, the loaded info, or the thrown error.
 */
package result

import app.hashtag.HashtagDetailInfo

sealed class FetchResult {
    object Idle: FetchResult()
    object Loading: FetchResult()
    data class Success(val hashtagInfo: HashtagDetailInfo) : FetchResult()
    data class Failure(val throwable: Throwable) : FetchResult()
}
