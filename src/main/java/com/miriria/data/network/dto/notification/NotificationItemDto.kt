/*
 * Gson model for one dated group of notification entries.
 */
package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * notifications defaults to an empty list, so an absent key yields no entries instead of null.
 */
@Keep
data class NotificationItemDto(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("notifications")
    val notifications: List<NotificationRailIItemDto> = listOf(),
)
