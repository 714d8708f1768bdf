/*
 * Holds the detail record of one video as Gson reads it from a JSON response. The record covers
 * the video's ids, media and thumbnail URLs, size and duration, counters, moderation and
 * transcoding status, owner and tagged users, hashtags, attached comment posts and products. Gson
 * fills each property from the JSON key named in its SerializedName annotation, so a Kotlin name
 * can differ from the wire name, as with _id, _class and products. No logic runs here, and callers
 * must handle null on every property they read.
 */
package com.miriria.data.network.dto.feed.detail

import androidx.annotation.Keep
import com.miriria.data.network.api.ContentUrlDto
import com.miriria.data.network.dto.feed.HashtagsDto
import com.miriria.data.network.dto.feed.ProductDto
import com.miriria.domain.entities.feed.timeLine.UserDto
import com.miriria.data.network.dto.feed.comment.CommentInfoDto
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson reaches
 * only by reflection. Every constructor parameter has a default, so Kotlin emits a no-argument
 * constructor, and a key missing from the JSON keeps that default. The default is null for every
 * property except contentUrls, which starts as an empty list. An explicit JSON null still
 * overwrites the default, so contentUrls can be null too.
 */
@Keep
data class VideoDetailDto(
    @SerializedName("categoryId")
    val categoryId: String? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null,
    @SerializedName("_class")
    val className: String? = null,
    @SerializedName("commentCount")
    val commentCount: Int? = null,
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("createdTimestamp")
    val createdTimestamp: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("duration")
    val duration: Int? = null,
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("likeCount")
    val likeCount: Int? = null,
    @SerializedName("mannualModerationStatus")
    val mannualModerationStatus: String? = null,
    @SerializedName("raws3Url")
    val raws3Url: String? = null,
    @SerializedName("s3Url")
    val s3Url: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls")
    val thumbnailUrls: List<String>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("topicCreatedAt")
    val topicCreatedAt: String? = null,
    @SerializedName("topicId")
    val topicId: String? = null,
    @SerializedName("transcodingJobId")
    val transcodingJobId: String? = null,
    @SerializedName("transcodingStatus")
    val transcodingStatus: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: String? = null,
    @SerializedName("updatedTimestamp")
    val updatedTimestamp: Long? = null,
    @SerializedName("user")
    val user: UserDto? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("videoId")
    val videoId: String? = null,
    @SerializedName("videoOwnerName")
    val videoOwnerName: String? = null,
    @SerializedName("videoUrls")
    val videoUrls: List<String>? = null,
    @SerializedName("viewsCount")
    val viewsCount: Int? = null,
    @SerializedName("visibility")
    val visibility: String? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("taggedUsers")
    val taggedUsers: List<UserDto>? = null,
    @SerializedName("hashtags")
    val hashtags: List<HashtagsDto>? = null,
    @SerializedName("hashtagTitles")
    val hashtagTitles: List<String>? = null,
    @SerializedName("posts")
    val posts: List<CommentInfoDto>? = null,
    @SerializedName("shoppable")
    val shoppable: Boolean? = null,
    @SerializedName("products")
    val productDto: List<ProductDto>? = null,
    @SerializedName("contentUrls")
    val contentUrls: List<ContentUrlDto>? = emptyList(),
    @SerializedName("contentType")
    val contentType: String? = null
)
