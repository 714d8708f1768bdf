/*
 * Suspends for 10 ms without blocking the thread, then resumes playback on the player fragment.
 */
package analytics.vertical

import app.feed2.PlayerFragment
import kotlinx.coroutines.delay

internal class RestartVideoJob(private val playerFragment: PlayerFragment) {
    suspend operator fun invoke() {
        delay(10)
        playerFragment.resumePlayback()
    }
}
