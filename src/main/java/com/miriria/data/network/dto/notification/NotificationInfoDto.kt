/*
 * Gson response model for a page of notifications: a total count and, under the JSON key result, a
 * list of dated groups.
 */
package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import response.ErrorResponse

/**
 * Keep stops code shrinking from stripping fields Gson fills by reflection; missing keys leave
 * both fields null.
 */
@Keep
data class NotificationInfoDto(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("result")
    val data: List<NotificationItemDto>? = null,
) : ErrorResponse()
