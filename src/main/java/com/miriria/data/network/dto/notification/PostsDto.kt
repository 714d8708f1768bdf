package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A post (text or media) attached to a video in the feed answers. */
@Keep
data class PostsDto(
    @SerializedName("postId")
    val postId: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("contentUrls")
    val contentUrls: List<com.miriria.data.network.api.ContentUrlDto>? = null
)
