/*
 * Gson request body for posting a comment, naming the asset, user and topic and carrying a raw
 * field.
 */
package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, and by default Gson leaves null fields out of the serialized body.
 */
@Keep
data class PostCommentRequestDto(
    @SerializedName("assetId")
    val assetId: String? = null,
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("topicId")
    val topicId: String? = null,
    @SerializedName("raw")
    val raw: String? = null
)
