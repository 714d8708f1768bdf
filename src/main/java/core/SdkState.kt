package core

import app.permission.AppState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The module's state the full-screen player reads: the video quality the network allows (the
 * graded connection of AppState) and an event bus on which it posts product taps for the host to
 * collect.
 */
object SdkState {
    val videoQuality get() = AppState.connectionStatus

    val eventBus = EventBus()

    class EventBus {
        private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)
        val events: SharedFlow<Any> = flow

        /** Hands the event to the collectors of events (up to 16 waiting for slow ones); with none collecting it is dropped. */
        fun post(event: Any) {
            flow.tryEmit(event)
        }
    }
}
