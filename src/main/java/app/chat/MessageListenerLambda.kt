/*
 * Collects the view model's message flow in the given scope and appends each successful received
 * message to the fragment's chat list.
 */
package app.chat

import app.directmessage.ui.ChatWindowFragment
import app.result6.SocketMessageResult
import chat.ChatData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * launchIn returns at once; collection then runs until the passed scope is cancelled, so that
 * scope bounds the listener's lifetime.
 */
val messageListener: suspend (CoroutineScope, ChatWindowFragment) -> Unit = { viewCycle, fragment ->
    fragment.chatViewModel.messageFlow.onEach { socketMessageEvent ->
        // Received messages are only shown once the adapter has been set up
        if (socketMessageEvent is SocketMessageResult.Success && fragment.adapter != null) {
            val message = socketMessageEvent.receiveMessage

            // Each missing field falls back to an empty string or a zero timestamp, so a null
            // message still adds a blank row.
            val result = ChatData(
                id = message?.streamId ?: "",
                createdAt = message?.createdAt ?: 0L,
                message = message?.message ?: "",
                receiverUserId = message?.receiverUserId ?: "",
                receiverUsername = message?.receiverUsername ?: "",
                roomId = message?.roomId ?: "",
                senderUserId = message?.senderUserId ?: "",
                senderUsername = message?.senderUsername ?: ""
            )
            fragment.adapter?.addItem(result)
            fragment.showMessages()
            fragment.scrollToBottom()
        }
    }.launchIn(viewCycle)
}
