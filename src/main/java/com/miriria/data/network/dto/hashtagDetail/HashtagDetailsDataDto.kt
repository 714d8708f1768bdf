package com.miriria.data.network.dto.hashtagDetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One hashtag of the v2/hashtag answer (HashtagDetailDataDto.hashtag), with the fields
 * bu.HashtagDetailMapper copies into app.hashtag.HashtagDetailsData.
 */
@Keep
data class HashtagDetailsDataDto(
    @SerializedName("status") val status: String? = null,
    @SerializedName("videoCount") val videoCount: Int? = null,
    @SerializedName("createdBy") val createdBy: String? = null,
    @SerializedName("backgroundImage") val backgroundImage: String? = null,
    @SerializedName("bannerImage") val bannerImage: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("isChallenge") val isChallenge: Int? = null
)
