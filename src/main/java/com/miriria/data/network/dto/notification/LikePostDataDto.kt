package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The liked video's like count after the like. */
@Keep
data class LikePostDataDto(
    @SerializedName("likeCount") val likeCount: Int? = null
)
