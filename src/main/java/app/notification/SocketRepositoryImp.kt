/*
 * Adapts SocketClient to ChatApi. connect, disconnect and listenMessages perform their socket
 * action and then report connection.isActive(), so the value reflects the state right after the
 * call. sendMessage returns whatever sendDirectMessage returns.
 */
package app.notification

import com.miriria.domain.entities.socket.DMDirectMessage
import com.miriria.domain.entities.socket.DMReceiveMessage
import app.api.ChatApi
import app.socket.SocketClient

class SocketRepositoryImp(
    private val connection: SocketClient
) : ChatApi {
    override suspend fun connect() = connection.connect().let { connection.isActive() }

    override suspend fun disconnect() = connection.disconnect().let { connection.isActive() }

    override suspend fun sendMessage(message: DMDirectMessage) = connection.sendDirectMessage(message)

    override suspend fun listenMessages(listener: (DMReceiveMessage) -> Unit) =
        connection.startReceiving(listener).let { connection.isActive() }
}
