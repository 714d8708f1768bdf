package com.miriria.data.network.dto.discover

import androidx.annotation.Keep
import com.miriria.data.network.api.ContentUrlDto
import com.miriria.data.network.dto.feed.HashtagsDto
import com.miriria.data.network.dto.feed.ProductDto
import com.miriria.domain.entities.feed.timeLine.UserDto
import com.google.gson.annotations.SerializedName

/**
 * One item of a curated rail: a video, a profile, a category or a sound, with what the rail shows
 * of it.
 */
@Keep
data class RailItemDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("topicId") val topicId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("coverImage") val coverImage: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("userName") val userName: String? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("profileImage") val profileImage: String? = null,
    @SerializedName("followersCount") val followersCount: String? = null,
    @SerializedName("follow") val follow: Boolean? = null,
    @SerializedName("soundId") val soundId: String? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("viewsCount") val viewsCount: Int? = null,
    @SerializedName("commentCount") val commentCount: Int? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("isLike") val isLike: Boolean? = null,
    @SerializedName("user") val user: UserDto? = null,
    @SerializedName("taggedUsers") val taggedUsers: List<UserDto>? = null,
    @SerializedName("hashtags") val hashtags: List<HashtagsDto>? = null,
    @SerializedName("hashtagTitles") val hashtagTitles: List<String>? = null,
    @SerializedName("contentUrls") val contentUrlDto: List<ContentUrlDto>? = null,
    @SerializedName("shoppable") val shoppable: Boolean? = null,
    @SerializedName("products") val productDto: List<ProductDto>? = null
)
