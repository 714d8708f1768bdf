package com.miriria.data.network.dto.discover.challenges

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A challenge card: the hashtag's pictures, title and video count, and its videos. */
@Keep
data class DataDto(
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("videoCount") val videoCount: Int = 0,
    @SerializedName("videos") val videos: List<VideoDto> = listOf()
)
