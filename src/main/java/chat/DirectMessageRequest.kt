/*
 * Request parameters for direct messages by room, sender and receiver, with limit 10 and offset 1
 * by default.
 */
package chat

data class DirectMessageRequest(
    val limit: Int = 10,
    val offset: Int = 1,
    val roomId: String = "",
    val senderUserId: String = "",
    val receiverUserId: String = ""
)
