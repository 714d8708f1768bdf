/*
 * Callback with no arguments, invoked to request a retry.
 */
package app.base

interface RetryListener {
    fun onRetry()
}
