/*
 * Callback that receives a message as a plain text string.
 */
package app.base

interface MessageObserver {
    fun onMessage(message : String)
}
