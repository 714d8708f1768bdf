/*
 * Callback with no arguments, invoked to request a refresh.
 */
package app.base

interface RefreshListener {
    fun onRefresh()
}
