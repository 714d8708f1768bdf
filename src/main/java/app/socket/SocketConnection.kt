/*
 * Keeps one Socket.IO connection whose query string carries the user access token. startReceiving
 * connects, stores a listener and subscribes to receive_direct_message events, whose payloads
 * onDirectMessage parses with Gson into DMReceiveMessage for that listener; sendDirectMessage
 * emits outgoing JSON.
 */
package app.socket

import android.util.Log
import com.miriria.domain.entities.socket.DMDirectMessage
import com.miriria.domain.entities.socket.DMReceiveMessage
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import tokenstorage.TokenStorage

class SocketConnection(uri: String, tokenStorage: TokenStorage) : SocketClient {

    private var socket: Socket?
    private val tag = "SocketConnection"
    private lateinit var messageListener: ((DMReceiveMessage) -> Unit)

    init {
        // The token is read only once, here, so a later token change needs a new instance.
        socket = IO.socket("$uri?token=${tokenStorage.getUserAccessToken()}")
    }

    override fun isActive(): Boolean {
        Log.d(tag, "isActive -> ${socket?.connected()}")
        return socket?.connected() ?: false
    }

    override fun disconnect() {
        socket?.disconnect()
        Log.d(tag, "disconnect socket")
    }

    /** Opens the connection without listening (SocketRepositoryImp.connect). */
    override fun connect() {
        socket?.connect()
    }

    override fun startReceiving(messageListener: (DMReceiveMessage) -> Unit) {
        socket?.connect()
        // Assigned before the handler is registered, so onDirectMessage never reads this lateinit
        // field while it is still unset.
        this.messageListener = messageListener
        socket?.on("receive_direct_message") {
            onDirectMessage(it)
        }
    }

    override fun sendDirectMessage(input: DMDirectMessage): Boolean {
        // Only input.message is serialized; input.key becomes the event name.
        val jsonMessage = Gson().toJson(input.message)
        socket?.emit(input.key, jsonMessage)
        Log.d(tag, "send_direct_message -> Send Message$jsonMessage")
        return true
    }

    // Only the first event argument carries the message payload as JSON.
    private fun onDirectMessage(args: Array<Any?>?) {
        // Null or empty argument arrays are dropped without notifying the listener.
        if (args.isNullOrEmpty()) return
        val response = args[0].toString()
        Log.d(tag, "response_direct_message -> Message$response")
        val message = Gson().fromJson(response, DMReceiveMessage::class.java)
        messageListener.invoke(message)
        Log.d(tag, "receive_direct_message$args")
    }
}
