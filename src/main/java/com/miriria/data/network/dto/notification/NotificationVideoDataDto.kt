/*
 * Gson wrapper holding a single video under the JSON key videoData.
 */
package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.miriria.data.network.dto.feed.VideoDto
import com.google.gson.annotations.SerializedName

/**
 * videoDto stays null when the key is missing.
 */
@Keep
data class NotificationVideoDataDto(

    @SerializedName("videoData")
    val videoDto: VideoDto? = null,

    )
