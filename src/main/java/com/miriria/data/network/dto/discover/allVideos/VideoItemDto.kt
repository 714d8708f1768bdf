/*
 * Holds one video record as parsed from a JSON response, with each property mapped to its JSON key
 * by a SerializedName annotation. Nearly every field is nullable, so absent keys read as null. The
 * exceptions are duration, which falls back to 0, and videoUrls and thumbnailUrls, which fall back
 * to empty lists. Nested users, hashtags, content URLs and products are parsed into their own
 * types.
 */
package com.miriria.data.network.dto.discover.allVideos

import androidx.annotation.Keep
import com.miriria.data.network.api.ContentUrlDto
import com.miriria.data.network.dto.feed.HashtagsDto
import com.miriria.data.network.dto.feed.ProductDto
import com.miriria.domain.entities.feed.timeLine.UserDto
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from renaming or removing this class, whose fields Gson fills by
 * reflection. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor. Gson can use it, which lets the declared defaults stand for keys the JSON leaves
 * out.
 */
@Keep
data class VideoItemDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("viewsCount") val viewsCount: Int? = null,
    @SerializedName("commentCount") val commentCount: Int? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("videoOwnerName") val videoOwnerName: String? = null,
    @SerializedName("topicId") val topicId: String? = null,
    @SerializedName("topicCreatedAt") val topicCreatedAt: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("videoUrls") val videoUrls: List<String> = emptyList(),
    @SerializedName("thumbnailUrls") val thumbnailUrls: List<String> = emptyList(),
    @SerializedName("taggedUsers") val taggedUsers: List<UserDto>? = null,
    @SerializedName("hashtags") val hashtags: List<HashtagsDto>? = null,
    @SerializedName("hashtagTitles") val hashtagTitles: List<String>? = null,
    @SerializedName("user") val user: UserDto? = null,
    @SerializedName("contentUrls") val contentUrlDto: List<ContentUrlDto>? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("shoppable") val shoppable: Boolean? = null,
    @SerializedName("products") val productDto: List<ProductDto>? = null
)
