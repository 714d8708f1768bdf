/*
 * Immutable record of eleven hashtag fields, all non-null with no defaults, so each must be given.
 */
package app.hashtag

data class HashtagDetailsData(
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
    val isChallenge: Int
)
