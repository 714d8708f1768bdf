/*
 * Gson model of one hashtag with its id, title, video count and an integer isChallenge flag.
 */
package com.miriria.data.network.dto.hashtagDetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * title and videoCount have no defaults, so the class has no no-argument constructor.
 */
@Keep
data class HashtagDetailHashtagDto(
    @SerializedName("hashtagId") val hashtagId: String? = null,
    @SerializedName("isChallenge") val isChallenge: Int? = null,
    @SerializedName("title") val title: String?,
    @SerializedName("videoCount") val videoCount: Int?
)
