/*
 * Starts the fragment's chat connection, then logs whether the view model reports itself active.
 */
package app.chat

import app.directmessage.ui.ChatWindowFragment
import logging.Logger

val connectSocket: suspend (ChatWindowFragment) -> Unit = { fragment ->
    fragment.chatViewModel.connect()
    Logger.log(fragment.logTag, fragment.chatViewModel.isActive().toString())
}
