/*
 * Video metadata that Gson maps field by field from the JSON keys named in each SerializedName. It
 * holds counts, text, the owning and tagged users, hashtags, status and like state.
 * VideoEventByUserReq sends it as its "metakeys".
 */
package app.video

import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import com.miriria.domain.entities.feed.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * Only shoppable and products are nullable and default to null. Every other field must be supplied
 * when the class is built in Kotlin.
 */
data class MetakeyData(
    @SerializedName("commentCount") val commentCount: Int,
    @SerializedName("description") val description: String,
    @SerializedName("likeCount") val likeCount: Int,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String,
    @SerializedName("title") val title: String,
    @SerializedName("topicId") val topicId: String,
    @SerializedName("user") val user: UserInfo,
    @SerializedName("userId") val userId: String,
    @SerializedName("videoId") val videoId: String,
    @SerializedName("viewsCount") val viewsCount: Int,
    @SerializedName("taggedUsers") val taggedUsers: List<UserInfo>,
    @SerializedName("hashtagTitles") val hashtagTitles: List<String>,
    @SerializedName("hashtags") val hashtags: List<HashtagInfo>,
    @SerializedName("status") val status: String,
    @SerializedName("isVideoLike") val isVideoLike: Boolean,
    @SerializedName("shoppable") val shoppable: Boolean? = null,
    @SerializedName("products") val products: List<Product>? = null
)
