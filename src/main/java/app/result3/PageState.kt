/*
 * Sealed page state whose only case is Empty, needing one branch when matched.
 */
package app.result3

sealed class PageState {
    object Empty : PageState()
}
