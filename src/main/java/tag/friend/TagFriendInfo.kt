/*
 * Describes one taggable user's profile, counts, device and string timestamps; followingCount is
 * the only field reassignable after construction.
 */
package tag.friend

data class TagFriendInfo(
    var followingCount: Int,
    val followersCount: Int,
    val userName: String,
    val profileImageUrl: String,
    val deviceId: String,
    val deviceType: String,
    val businessId: String,
    val description: String,
    val id: String,
    val userId: String,
    val email: String,
    val fullName: String,
    val planType: String,
    val updatedAt: String,
    val createdAt: String,
    val status: String
)
