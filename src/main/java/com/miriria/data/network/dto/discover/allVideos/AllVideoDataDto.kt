package com.miriria.data.network.dto.discover.allVideos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The videos of a discover page and the hashtags beside them. */
@Keep
data class AllVideoDataDto(
    @SerializedName("videos") val videos: List<VideoItemDto> = emptyList(),
    @SerializedName("hashtags") val hashtags: List<AllVideoHashtagDto> = emptyList()
)

/** A hashtag of a discover page. */
@Keep
data class AllVideoHashtagDto(
    @SerializedName("status") val status: String? = null,
    @SerializedName("videoCount") val videoCount: Int = 0,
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
    @SerializedName("updatedTimestamp") val updatedTimestamp: String? = null,
    @SerializedName("isChallenge") val isChallenge: Int = 0,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("endDate") val endDate: String? = null
)
