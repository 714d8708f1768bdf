package app.vertical.tasks

import app.common.util.enableView
import com.miriria.creator.ui.vertical.VerticalCreatorFragment
import kotlinx.coroutines.delay

// Re-enables the button once five seconds have passed.
suspend fun VerticalCreatorFragment.disableVideoStopButtonCoroutine() {
    // If the coroutine is cancelled during this delay, the button stays disabled.
    delay(5000)
    playerControls?.backButton?.enableView()
}
