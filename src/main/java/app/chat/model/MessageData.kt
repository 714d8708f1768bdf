/*
 * One room entry with its members, its last message, and numeric createdAt, updatedAt and version
 * values; every field is non-null.
 */
package app.chat.model

data class MessageData(
    val id: String,
    val businessId: String,
    val createdAt: Long,
    val description: String,
    val lastMessage: LastMessage,
    val members: List<Member>,
    val projectId: String,
    val roomId: String,
    val roomName: String,
    val status: String,
    val updatedAt: Long,
    val version: Int
)
