/*
 * Gson-mapped body of four optional strings about a report on an asset; any field absent from the
 * JSON stays null.
 */
package com.miriria.data.network.dto.feed.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostReportResDto(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("actingUserId") val actingUserId: String? = null,
    @SerializedName("assetId") val assetId: String? = null,
    @SerializedName("reason") val reason: String? = null
)
