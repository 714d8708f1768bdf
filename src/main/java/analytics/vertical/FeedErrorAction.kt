/*
 * Callable action that routes a status code to a player-listener callback and then resets the
 * shared feed state to 0.
 */
package analytics.vertical

import api.codes.ApiErrorCode
import com.miriria.feed.vertical.VerticalFeedFragment
import feed.state.FeedStateHolder

class FeedErrorAction(val fragment: VerticalFeedFragment, val statusCode: Int) : () -> Unit {
    override fun invoke() {
        // Only the business-not-found code ends playback; every other code triggers a retry.
        if (statusCode == ApiErrorCode.BUSINESS_NOT_FOUND.code) {
            fragment.playerListener!!.onPlaybackComplete()
        } else {
            fragment.playerListener!!.onRetry()
        }
        FeedStateHolder.getInstance().updateState(0)
    }
}
