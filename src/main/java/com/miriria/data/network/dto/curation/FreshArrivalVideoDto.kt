/*
 * Holds one video record as Gson reads it from JSON, with each property bound to its JSON key by
 * @SerializedName rather than by its Kotlin name. Every property is nullable and has a default, so
 * Kotlin also emits a no-argument constructor that Gson can call, and a key missing from the
 * payload keeps its default of null or an empty list. A key sent as an explicit JSON null still
 * overwrites that default, so readers must null-check the list fields too.
 */
package com.miriria.data.network.dto.curation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.api.ContentUrlDto
import com.miriria.data.network.dto.feed.HashtagsDto as HashtagDto
import com.miriria.domain.entities.feed.timeLine.UserDto

/**
 * Keeps this class and its members from being removed or renamed by code shrinking, since Gson
 * finds the constructor and fields by reflection at runtime.
 */
@Keep
data class FreshArrivalVideoDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("commentCount") val commentCount: Int? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("contentUrls") val contentUrls: List<ContentUrlDto>? = emptyList(),
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("downloadUrl") val downloadUrl: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("hashtagTitles") val hashtagTitles: List<String>? = emptyList(),
    @SerializedName("hashtags") val hashtags: List<HashtagDto>? = emptyList(),
    @SerializedName("height") val height: Int? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("taggedUsers") val taggedUsers: List<UserDto>? = emptyList(),
    @SerializedName("thumbnailUrls") val thumbnailUrls: List<String>? = emptyList(),
    @SerializedName("videoUrls") val videoUrls: List<String>? = emptyList(),
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("topicId") val topicId: Int? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("user") val user: UserDto? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("viewsCount") val viewsCount: Int? = null,
    @SerializedName("width") val width: Int? = null
)
