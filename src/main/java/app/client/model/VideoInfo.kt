/*
 * Holds one feed item as a Parcelable data class: its video or content URLs, author and tagged
 * users, counters, hashtags, products and transcoding metadata. Every property has a default, so
 * an empty instance can be built and then filled through the mutable vars; only algo is fixed at
 * construction.
 */
package app.client.model

import android.os.Parcelable
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties, so UserInfo,
 * HashtagInfo, Product and ContentUrl must themselves be parcelable.
 */
@Parcelize
data class VideoInfo(
    var commentCount: Int=0,
    var description: String="",
    var likeCount: Int=0,
    var shareCount: Int=0,
    var thumbnailUrl: String="",
    var title: String="",
    var topicId: String="",
    var user: UserInfo=UserInfo(),
    var userId: String="",
    var videoId: String="",
    var viewsCount: Int=0,
    var taggedUsers: List<UserInfo> = emptyList(),
    var hashtagTitles: List<String> = emptyList(),
    var hashtags: List<HashtagInfo> = emptyList(),
    var status: String="",
    var isVideoLike: Boolean=false,
    var viewType: Int=1,
    val algo: String="",
    var contentUrl: List<ContentUrl> = emptyList(),
    var contentType: String="",
    var products: List<Product> = emptyList(),
    var shoppable: Boolean=false,
    var currentContentPosition: Int=0,
    var id: String="",
    var soundUrl: String="",
    var categoryName: String="",
    var categoryId: String="",
    var type: String="",
    var visibility: String="",
    var videoOwnerName: String="",
    var topicCreatedAt: String="",
    var transcodingStatus: String="",
    var transcodingJobId: String="",
    var duration: Int=0,
    var width: Int=0,
    var height: Int=0,
    var thumbnailUrls: List<String> = emptyList(),
    var createdAt: String="",
    var updatedAt: String="",
    var updatedTimestamp: Long=0,
): Parcelable {
    /**
     * Returning 0 declares that the parceled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
