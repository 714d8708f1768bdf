package com.miriria.data.network.dto.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A hashtag on a video; isChallenge is 1 for a challenge's hashtag.
 */
@Keep
data class HashtagsDto(
    @SerializedName("hashtagId")
    val hashtagId: String? = null,
    @SerializedName("isChallenge")
    val isChallenge: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("videoCount")
    val videoCount: Int? = null
)
