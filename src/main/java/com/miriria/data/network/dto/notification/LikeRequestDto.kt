package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of a like from a notification's video (POST v1/creator/like). */
@Keep
data class LikeRequestDto(
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("isStatus") val isStatus: Boolean? = null
)
