package com.miriria.data.network.dto.discover.challenges

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A hashtag a challenge video carries. */
@Keep
data class HashtagDto(
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("isChallenge") val isChallenge: Int = 0,
    @SerializedName("title") val title: String? = null
)
