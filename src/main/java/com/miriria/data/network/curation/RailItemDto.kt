package com.miriria.data.network.curation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.feed.HashtagsDto

/**
 * One item of a curated rail (itemList of WidgetDataDto): by the rail's content type a video, a
 * creator's profile, a category, a hashtag or a challenge, with the counts the rail shows. Read by
 * CurationMapper.mapWidgetData.
 */
@Keep
data class RailItemDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("assetId") val assetId: String? = null,
    @SerializedName("bannerUrl") val bannerUrl: String? = null,
    @SerializedName("category") val category: CategoryDto? = null,
    @SerializedName("challenge") val challengeDto: ChallengeDto? = null,
    @SerializedName("contentType") val contentType: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("followers") val followers: Int? = null,
    @SerializedName("hashtag") val hashtag: HashtagsDto? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("likeCount") val likeCount: Int? = null,
    @SerializedName("ordering") val ordering: Int? = null,
    @SerializedName("playCount") val playCount: String? = null,
    @SerializedName("pristineImage") val pristineImage: String? = null,
    @SerializedName("profile") val profile: ProfileDto? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("video") val video: VideoDto? = null,
    @SerializedName("viewCount") val viewCount: Int? = null
)
