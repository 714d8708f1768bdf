package app.socket

import com.miriria.domain.entities.socket.DMDirectMessage
import com.miriria.domain.entities.socket.DMReceiveMessage

/**
 * The chat socket as the direct-message screens use it (SocketConnection over the socket.io
 * client): whether it is connected, connect (and listen for received messages), send, disconnect.
 */
interface SocketClient {
    fun connect()

    fun isActive(): Boolean

    fun disconnect()

    fun startReceiving(messageListener: (DMReceiveMessage) -> Unit)

    fun sendDirectMessage(input: DMDirectMessage): Boolean
}
