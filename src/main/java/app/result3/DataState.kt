/*
 * Sealed data state whose only case is Idle, so matching needs one branch.
 */
package app.result3

sealed class DataState {
    object Idle : DataState()
}
