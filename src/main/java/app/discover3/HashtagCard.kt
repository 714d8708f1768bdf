/*
 * Groups a hashtag's images and title with a count and its videos.
 */
package app.discover3

/**
 * videoCount is a separate field and is not computed from videos.
 */
data class HashtagCard(
    val backgroundImage: String,
    val bannerImage: String,
    val hashtagId: String,
    val image: String,
    val title: String,
    val videoCount: Int,
    val videos: List<Video>
)
