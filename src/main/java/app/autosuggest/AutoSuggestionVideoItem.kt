/*
 * Describes one suggested video; view, comment and like counts are strings, while duration is an
 * Int.
 */
package app.autosuggest

/**
 * No field has a default, so every value must be supplied when building an item, including both
 * URL lists.
 */
data class AutoSuggestionVideoItem(
    val id: String,
    val videoId: String,
    val title: String,
    val s3Url: String,
    val description: String,
    val soundUrl: String,
    val categoryName: String,
    val userId: String,
    val categoryId: String,
    val status: String,
    val type: String,
    val viewsCount: String,
    val commentCount: String,
    val likeCount: String,
    val visibility: String,
    val videoOwnerName: String,
    val topicId: String,
    val topicCreatedAt: String,
    val thumbnailUrl: String,
    val createdAt: String,
    val updatedAt: String,
    val duration: Int,
    val videoUrls: List<String>,
    val thumbnailUrls: List<String>,
)
