/*
 * Flat data holder for one rail entry in the feed. It carries category, creator, sound, video,
 * engagement and tagging fields in a single record, with types taken from the domain feed entities
 * and the client content-URL model.
 */
package app.feed5

import app.client.model.ContentUrl
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo

/**
 * Only products and shoppable are var, so they can change after construction while everything else
 * stays fixed. Every list defaults to empty, but user has no default and must always be passed.
 * followersCount is a String, while the other counts are Int.
 */
data class RailItem(
    val categoryId: String,
    val categoryName: String,
    val coverImage: String,
    val followersCount: String,
    val fullName: String,
    val userName: String,
    val profileImage: String,
    val description: String,
    val userId: String,
    val soundId: String,
    val soundUrl: String,
    val type: String,
    val follow: Boolean,
    val viewsCount: Int,
    val commentCount: Int,
    val likeCount: Int,
    val thumbnailUrl: String,
    val title: String,
    val id: String,
    val videoId: String,
    val topicId: String,
    val isLike: Boolean,
    val taggedUsers: List<UserInfo> = emptyList(),
    val hashtagTitles: List<String> = emptyList(),
    val hashtags: List<HashtagInfo> = emptyList(),
    val user: UserInfo,
    val videoUrls: List<String> = emptyList(),
    var products: List<Product> = emptyList(),
    var shoppable: Boolean = false,
    val contentUrl: List<ContentUrl> = emptyList()

)
