package app.video2

// Data class for individual hashtag items
data class HashtagItem(
    val status: String,
    val videoCount: Int,
    val createdBy: String,
    val backgroundImage: String,
    val bannerImage: String,
    val image: String,
    val description: String,
    val title: String,
    val id: String,
    val hashtagId: String,
    val createdAt: String,
    val updatedAt: String,
    val createdTimestamp: String,
    val updatedTimestamp: String,
    val isChallenge: Int,
    val startDate: String,
    val endDate: String
)
