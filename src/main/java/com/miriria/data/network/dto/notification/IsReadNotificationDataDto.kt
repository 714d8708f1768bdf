package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The notification a read mark was set on, and its read flag as the backend keeps it. */
@Keep
data class IsReadNotificationDataDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("isRead") val isRead: String? = null
)
