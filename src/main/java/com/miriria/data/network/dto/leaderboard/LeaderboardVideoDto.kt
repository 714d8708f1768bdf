/*
 * Holds one leaderboard video as it arrives in JSON, for Gson to fill in by reflection. Each
 * property is bound to its JSON key through @SerializedName, so a Kotlin property can be renamed
 * without changing what is read from the wire. Every property is nullable and defaults to null, so
 * a key missing from the response leaves that property null instead of failing the parse. Callers
 * must therefore null-check each value before use. Nested objects reuse other DTO types: both the
 * owner in user and each entry in taggedUsers use LeaderBoardTaggedUserDto.
 */
package com.miriria.data.network.dto.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LeaderboardVideoDto(
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("categoryName") val categoryName: String? = null,
    @SerializedName("commentCount") val commentCount: Int? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("createdTimestamp") val createdTimestamp: Long? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("hashtagTitles") val hashtagTitles: List<String>? = null,
    @SerializedName("hashtags") val hashtags: List<LeaderboardHashtagDto>? = null,
    @SerializedName("height") val height: Int? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("mannualModerationStatus") val mannualModerationStatus: String? = null,
    @SerializedName("moderationJobId") val moderationJobId: Int? = null,
    @SerializedName("moderationJobTimestamp") val moderationJobTimestamp: Long? = null,
    @SerializedName("raws3Url") val raws3Url: String? = null,
    @SerializedName("s3Url") val s3Url: String? = null,
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("taggedUsers") val taggedUsers: List<LeaderBoardTaggedUserDto>? = null,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
    @SerializedName("thumbnailUrls") val thumbnailUrls: List<String>? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("topicCreatedAt") val topicCreatedAt: String? = null,
    @SerializedName("topicId") val topicId: String? = null,
    @SerializedName("transcodingJobId") val transcodingJobId: String? = null,
    @SerializedName("transcodingStatus") val transcodingStatus: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("updatedTimestamp") val updatedTimestamp: Long? = null,
    @SerializedName("user") val user: LeaderBoardTaggedUserDto? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("videoOwnerName") val videoOwnerName: String? = null,
    @SerializedName("videoUrls") val videoUrls: List<String>? = null,
    @SerializedName("viewsCount") val viewsCount: Int? = null,
    @SerializedName("visibility") val visibility: String? = null,
    @SerializedName("width") val width: Int? = null
)
