package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The answer to a like: whether it went through, its message and the video's like count. */
@Keep
data class LikePostResponseDto(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("statusMessage") val message: String? = null,
    @SerializedName("result") val data: LikePostDataDto? = null
)
