package com.miriria.data.network.dto.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A hashtag of a video as the feed answers carry it. */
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
