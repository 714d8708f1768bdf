/*
 * Wraps home-feed loading in four states: idle, loading, failure with throwable, success with
 * HomeFeed.
 */
package app.result2

import app.client.model.HomeFeed

sealed class HomeFeedResult {
    object Loading: HomeFeedResult()
    object Idle: HomeFeedResult()
    data class Failure(val throwable: Throwable): HomeFeedResult()

    data class Success(val homeFeed: HomeFeed): HomeFeedResult()
}
