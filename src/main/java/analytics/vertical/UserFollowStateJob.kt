/*
 * Replaces the following list only when featureFlagsState and configData are both non-null, then
 * suspends for three seconds before invoke returns.
 */
package analytics.vertical

import app.feed2.PlayerFragment
import kotlinx.coroutines.delay

internal class UserFollowStateJob(
    private val playerFragment: PlayerFragment,
    private val usernames: List<String>,
) {
    suspend operator fun invoke() {
        playerFragment.featureFlagsState?.configData?.followingList = usernames
        delay(3000)
    }
}
