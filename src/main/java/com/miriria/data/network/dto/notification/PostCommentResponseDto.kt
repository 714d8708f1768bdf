package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer to a comment posted from a notification's video: the comment as kept. */
@Keep
data class PostCommentResponseDto(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("statusMessage") val message: String? = null,
    @SerializedName("statusCode") val statusCode: Int? = null,
    @SerializedName("result") val data: PostCommentDataDto? = null
)
