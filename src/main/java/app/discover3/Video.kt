/*
 * Describes one video nested in HashtagCard, with media URLs, size, counters, moderation and
 * transcoding status, timestamps, a User2 and a list of TaggedUser2. Tags appear twice, as plain
 * hashtagTitles strings and as Hashtag objects.
 */
package app.discover3

/**
 * Most time fields are strings; only moderationJobTimestamp and updatedTimestamp are Long. Both id
 * and videoId are kept.
 */
data class Video(
    val id: String,
    val categoryId: String,
    val categoryName: String,
    val commentCount: Int,
    val createdAt: String,
    val description: String,
    val duration: String,
    val hashtagTitles: List<String>,
    val hashtags: List<Hashtag>,
    val height: Int,
    val likeCount: Int,
    val manualModerationStatus: String,
    val moderationJobId: Int,
    val moderationJobTimestamp: Long,
    val s3Url: String,
    val soundUrl: String,
    val status: String,
    val taggedUsers: List<TaggedUser2>,
    val thumbnailUrl: String,
    val thumbnailUrls: List<String>,
    val title: String,
    val topicCreatedAt: String,
    val topicId: String,
    val transcodingJobId: String,
    val transcodingStatus: String,
    val type: String,
    val updatedAt: String,
    val updatedTimestamp: Long,
    val user: User2,
    val userId: String,
    val videoId: String,
    val videoOwnerName: String,
    val videoUrls: List<String>,
    val viewsCount: Int,
    val visibility: String,
    val width: Int
)
