/*
 * Builds an outgoing direct message from fragment state and the current user, sends it when
 * connected, and echoes it into the local list.
 */
package app.chat

import app.analytics2.DirectMessageType
import app.directmessage.ui.ChatWindowFragment
import chat.ChatData
import com.miriria.domain.entities.socket.DMDirectMessage
import com.miriria.domain.entities.socket.DMSendMessage

/**
 * Returns without sending when the fragment has no target user id or there is no current user.
 */
val postMessage: suspend (ChatWindowFragment, String) -> Unit = postMessage@{ fragment, messageText ->
    val userId = fragment.userId ?: return@postMessage
    val user = fragment.sessionViewModel.getCurrentUser() ?: return@postMessage
    // on below line we are creating a send message object
    val sendMessage = DMSendMessage(
        senderUserId = user.userId,
        receiverUserId = userId,
        senderUsername = user.userName,
        receiverUsername = fragment.userName,
        roomId = fragment.chatId,
        message = messageText
    )

    // This local row uses the sender's user id as its id, whereas received rows use the stream id.
    val chatData = ChatData(
        id = user.userId.orEmpty(),
        createdAt = fragment.currentTimeMillis,
        message = messageText,
        receiverUserId = userId,
        receiverUsername = fragment.userName,
        roomId = fragment.chatId.orEmpty(),
        senderUserId = user.userId.orEmpty(),
        senderUsername = user.userName.orEmpty()
    )

    val sendDirectMessage = DMDirectMessage(
        message = sendMessage,
        key = DirectMessageType.SEND_DIRECT_MESSAGE.value
    )

    // When the view model is not active, nothing is sent, the input keeps its text and no row is
    // added.
    if (fragment.chatViewModel.isActive()) {
        fragment.chatViewModel.sendMessage(message = sendDirectMessage)
        fragment.binding?.messageInput?.setText("")
        // The sent message is only shown once the adapter has been set up
        if (fragment.adapter != null) {
            fragment.adapter?.addItem(chatData)
            fragment.showMessages()
            fragment.scrollToBottom()
        }
    }
}
