/*
 * Profile of one room member; all nine fields are non-null Strings.
 */
package app.chat.model

data class Member(
    val id: String,
    val businessId: String,
    val email: String,
    val fullName: String,
    val profileImageUrl: String,
    val projectId: String,
    val status: String,
    val userId: String,
    val userName: String
)
