/*
 * Waits five seconds, then enables the player's play button if its binding still exists.
 */
package app.creator.tasks

import app.common.util.enableView
import com.miriria.creator.ui.square.CreatorFragment
import kotlinx.coroutines.delay

suspend fun DisableVideoStopButtonTask(fragment:CreatorFragment) {
    delay(5000)
    fragment.playerControlsBinding?.buttonPlay?.let { enableView(it) }
}
