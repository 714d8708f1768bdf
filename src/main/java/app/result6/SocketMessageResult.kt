/*
 * Socket message state is either Empty or a Success wrapping a possibly null received message.
 */
package app.result6

import com.miriria.domain.entities.socket.DMReceiveMessage

sealed class SocketMessageResult {
    object Empty : SocketMessageResult()
    data class Success(val receiveMessage: DMReceiveMessage?): SocketMessageResult()
}
