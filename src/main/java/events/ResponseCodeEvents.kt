package events

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The last error status code the backend answered a token refresh with, published for the
 * screens that react to a deactivated account or an expired session.
 */
object ResponseCodeEvents {

    val codesAction = CodeEvent()

    class CodeEvent {
        private val state = MutableStateFlow<Int?>(null)

        val value: Int? get() = state.value

        /** The codes as they are published. */
        val codes: StateFlow<Int?> get() = state

        fun update(code: Int?) {
            state.value = code
        }
    }
}
