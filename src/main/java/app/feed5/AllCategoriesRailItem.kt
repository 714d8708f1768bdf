/*
 * Carries one video entry: counts, text fields, ids, timestamps and its videoUrls list.
 */
package app.feed5

/**
 * All twenty properties are non-null and have no defaults, so every constructor call must pass
 * each one.
 */
data class AllCategoriesRailItem(
    val soundId: String,
    val soundUrl: String,
    val type: String,
    val follow: Boolean,
    val viewsCount: Int,
    val commentCount: Int,
    val likeCount: Int,
    val categoryName: String,
    val description: String,
    val thumbnailUrl: String,
    val title: String,
    val s3Url: String,
    val id: String,
    val videoId: String,
    val userId: String,
    val categoryId: String,
    val updatedAt: String,
    val createdAt: String,
    val updatedTimestamp: Long,
    val videoUrls: List<String>,
)
