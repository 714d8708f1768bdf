package com.miriria.data.network.dto.discover.allVideos

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One page of discover's videos (with the hashtags that match the search), with the answer's status. */
@Keep
data class AllVideoInfoDto(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("page") val page: Int = 0,
    @SerializedName("perPage") val perPage: Int = 0,
    @SerializedName("result") val data: AllVideoDataDto? = null,
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("statusMessage") val statusMessage: String = "",
    @SerializedName("status") val status: String = ""
)
