/*
 * Plain data holder for one hashtag entry: its images, texts, tagged videos and their count,
 * creator, identifiers, status and timestamps kept as strings.
 */
package app.discover.hashtag

data class DiscoverHashtagItemInfo(
    val status: Boolean,
    val videoCount: Int,
    val taggedVideos: List<String>,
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
)
