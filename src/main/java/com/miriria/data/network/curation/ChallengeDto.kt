/*
 * Describes one challenge record as Gson reads it from JSON. Each property is bound to its JSON
 * key by @SerializedName, so a Kotlin name can differ from its wire name, as id does from "_id".
 * Nested lists reuse other DTOs for content URLs, hashtags, users and videos. Nothing here
 * converts or checks the values, so any later mapping must handle nulls itself.
 */
package com.miriria.data.network.curation

import androidx.annotation.Keep
import com.miriria.data.network.api.ContentUrlDto
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.feed.HashtagsDto as HashtagDto
import com.miriria.domain.entities.feed.timeLine.UserDto

@Keep
data class ChallengeDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("commentCount") val commentCount: Int? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("contentUrl") val contentUrl: List<ContentUrlDto>? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("downloadUrl") val downloadUrl: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("hashtagTitles") val hashtagTitles: List<String>? = null,
    @SerializedName("hashtags") val hashtags: List<HashtagDto>? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("shareCount") val shareCount: Int? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("taggedUsers") val taggedUsers: List<UserDto>? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls") val thumbnailUrls: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("topicCreatedAt") val topicCreatedAt: String? = null,
    @SerializedName("topicId") val topicId: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("user") val user: UserDto? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("videoOwnerName") val videoOwnerName: String? = null,
    @SerializedName("videoUrls") val videoUrls: List<String>? = null,
    @SerializedName("viewsCount") val viewsCount: Int? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("videos") val videos: List<VideoDto>? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("videoCount") val videoCount: Int? = null,
)
