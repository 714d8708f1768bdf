package app.socket

import android.util.Log
import com.miriria.domain.entities.socket.DMDirectMessage
import com.miriria.domain.entities.socket.DMReceiveMessage
import com.google.gson.Gson
import ja.TokenStorage
import uw.b_2
import uw.e_2

/**
 * The token is read only once, when the instance is built, so a later token change needs a new
 * SocketConnection.
 */
class SocketConnection(uri: String, tokenStorage: TokenStorage) : SendThumbnailClickEvent {

    private var socket: e_2?
    private val tag = "SocketConnection"
    /**
     * This is set in startReceiving; an incoming message before that call would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var messageListener: ((DMReceiveMessage) -> Unit)

    init {
        socket = b_2.a("$uri?token=${tokenStorage.getToken()}")
    }

    override fun isActive(): Boolean {
        Log.d(tag, "isActive -> ${socket?.D()}")
        // This returns false when socket is null.
        return socket?.D() ?: false
    }

    override fun disconnect() {
        socket?.A()
        Log.d(tag, "disconnect socket")
    }

    override fun startReceiving(messageListener: (DMReceiveMessage) -> Unit) {
        socket?.y()
        // The listener is assigned before the handler is registered, so the first event always
        // finds it set.
        this.messageListener = messageListener
        socket?.e("receive_direct_message") {
            onDirectMessage(it)
        }
    }

    override fun sendDirectMessage(input: DMDirectMessage): Boolean {
        // Only input.message becomes JSON; input.key is passed separately.
        val jsonMessage = Gson().toJson(input.message)
        socket?.a(input.key, jsonMessage)
        Log.d(tag, "send_direct_message -> Send Message$jsonMessage")
        return true
    }

    // Only the first event argument carries the message payload as JSON.
    private fun onDirectMessage(args: Array<Any?>?) {
        if (args.isNullOrEmpty()) return
        val response = args[0].toString()
        Log.d(tag, "response_direct_message -> Message$response")
        val message = Gson().fromJson(response, DMReceiveMessage::class.java)
        messageListener.invoke(message)
        Log.d(tag, "receive_direct_message$args")
    }
}
