package com.miriria.data.network.dto.discover

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** All discover categories, each with some of its videos. */
@Keep
data class AllCategoriesDto(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("statusCode") val statusCode: Int? = null,
    @SerializedName("result") val data: List<AllCategoriesWidgetDto> = emptyList()
)
