/*
 * Mutable holder for one video's details: counts, text, media links, author, tagged users,
 * hashtags, comments, products and content type. Every property is a var without a default, so all
 * must be supplied, and equals, hashCode and copy use the current values.
 */
package app.videodetail

import app.client.model.ContentUrl
import app.comment.CommentInfo
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo

data class VideoDetailInfo(
    var commentCount: Int,
    var description: String,
    var likeCount: Int,
    var s3Url: String,
    var thumbnailUrl: String,
    var title: String,
    var topicId: String,
    var user: UserInfo,
    var userId: String,
    var videoId: String,
    var viewsCount: Int,
    var taggedUsers: List<UserInfo>,
    var hashtagTitles: List<String>,
    var hashtags: List<HashtagInfo>,
    var posts: List<CommentInfo>,
    var status: String,
    var isVideoLike: Boolean,
    var products: List<Product>,
    var shoppable: Boolean,
    var contentUrls: List<ContentUrl>,
    var videoUrls: List<String>,
    var contentType: String
)
