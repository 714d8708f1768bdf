/*
 * One notification whose fields are all strings; isRead is the only var, so an item's read flag
 * can change in place without copying.
 */
package app.comment2

data class NotificationRailItem(
    val id: String,
    val assetId: String,
    val assetType: String,
    val event: String,
    val actingUserId: String,
    val userId: String,
    val description: String,
    val actingUserProfileImage: String,
    var isRead: String,
    val createdAt: String,
    val videoThumbnail: String
) {
    /**
     * Writes out all eleven properties in declaration order under its own fixed label, replacing
     * the generated data-class text.
     */
    override fun toString(): String {
        return "NotificationRailIItem(id=$id, assetId=$assetId, assetType=$assetType, event=$event, actingUserId=$actingUserId, userId=$userId, description=$description, actingUserProfileImage=$actingUserProfileImage, isRead=$isRead, createdAt=$createdAt, videoThumbnail=$videoThumbnail)"
    }
}
