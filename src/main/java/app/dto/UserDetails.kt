/*
 * Holds a user's profile fields, follow counters and following flag, device list and reward
 * points. It overrides equals and hashCode so that equality covers only part of these fields.
 */
package app.dto

data class UserDetails(
    var businessId: String,
    var description: String,
    var deviceDetailDto: List<DeviceDetails>,
    var email: String,
    var follow: Int,
    var followersCount: Int,
    var followingCount: Int,
    var fullName: String,
    var profileImageUrl: String,
    var userId: String,
    var userName: String,
    var videoCount: Int,
    var isFollowing: Boolean,
    var metaKeys: String,
    var rewardPoints: Int
) {
    // Equality ignores deviceDetailDto and rewardPoints
    override fun equals(other: Any?): Boolean {
        // Null or any other type is never equal. For example, two instances with the same userId
        // but different followingCount values are unequal.
        if (other is UserDetails) {
            return businessId == other.businessId && description == other.description &&
                email == other.email && follow == other.follow &&
                followersCount == other.followersCount && followersCount == other.followersCount &&
                fullName == other.fullName && profileImageUrl == other.profileImageUrl &&
                userId == other.userId && userName == other.userName &&
                videoCount == other.videoCount && isFollowing == other.isFollowing &&
                followingCount == other.followingCount && metaKeys == other.metaKeys
        }
        return false
    }

    /**
     * Hashes a list of the same fields that equals compares, so equal instances share a hash code;
     * changing either method means changing the other.
     */
    override fun hashCode(): Int {
        return listOf(
            businessId, description, email, follow, followersCount, fullName, profileImageUrl,
            userId, userName, videoCount, isFollowing, followingCount, metaKeys
        ).hashCode()
    }
}
