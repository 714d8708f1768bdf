/*
 * Sealed load state with a single Idle case and no other outcomes.
 */
package app.result3

sealed class LoadState {
    object Idle : LoadState()
}
