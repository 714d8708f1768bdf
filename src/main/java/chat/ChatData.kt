/*
 * Immutable record of one chat message with its sender, receiver, room, project, status and read
 * state.
 */
package chat

/**
 * Every property has a default, so ChatData() can be built with no arguments.
 */
data class ChatData(
    val version: Int = 0,
    val id: String = "",
    val businessId: String = "",
    val createdAt: Long = 0,
    val message: String = "",
    val messageId: String = "",
    val projectId: String = "",
    val read: Boolean = false,
    val readAt: Long = 0,
    val receiverUserId: String = "",
    val receiverUsername: String = "",
    val roomId: String = "",
    val senderUserId: String = "",
    val senderUsername: String = "",
    val status: String = "",
)
