/*
 * One message record with sender, receiver, room, numeric createdAt and a read flag; equality
 * compares every field.
 */
package app.chat.model

data class LastMessage(
    val id: String,
    val businessId: String,
    val createdAt: Long,
    val message: String,
    val messageId: String,
    val projectId: String,
    val receiverUserId: String,
    val receiverUsername: String,
    val roomId: String,
    val senderUserId: String,
    val senderUsername: String,
    val status: String,
    val readStatus: Boolean
)
