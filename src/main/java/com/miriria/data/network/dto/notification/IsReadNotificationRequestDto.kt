package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of a read mark: which notification and its new read flag. */
@Keep
data class IsReadNotificationRequestDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("isRead") val isRead: String? = null
)
