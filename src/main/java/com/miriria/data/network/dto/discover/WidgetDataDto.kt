package com.miriria.data.network.dto.discover

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A discover rail (top profiles, fresh arrivals, a category's videos): its items and the answer's status. */
@Keep
data class WidgetDataDto(
    @SerializedName("result") val data: List<RailItemDto> = emptyList(),
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("statusMessage") val statusMessage: String = "",
    @SerializedName("status") val status: String = ""
)
