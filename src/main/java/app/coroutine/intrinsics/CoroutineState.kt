/*
 * Marker values; the suspension marker is exposed through COROUTINE_SUSPENDED.
 */
package app.coroutine.intrinsics

enum class CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED, RESUMED
}
