package com.miriria.data.network.dto.discover.hashtag

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Hashtags found by a search (or the trending ones), with the answer's status. */
@Keep
data class DiscoverHashtagInfoDto(
    @SerializedName("result") val data: List<DiscoverHashtagItemDto> = emptyList(),
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("statusMessage") val statusMessage: String = "",
    @SerializedName("status") val status: String = ""
)

/** One hashtag: its pictures, title, how many videos carry it and the ids of some of them. */
@Keep
data class DiscoverHashtagItemDto(
    @SerializedName("status") val status: String? = null,
    @SerializedName("videoCount") val videoCount: Int? = null,
    @SerializedName("taggedVideos") val taggedVideos: List<String>? = null,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("createdTimestamp") val createdTimestamp: String? = null,
    @SerializedName("updatedTimestamp") val updatedTimestamp: String? = null
)
