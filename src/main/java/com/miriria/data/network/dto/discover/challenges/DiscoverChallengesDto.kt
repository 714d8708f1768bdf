package com.miriria.data.network.dto.discover.challenges

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One page of challenges (a challenge is a hashtag with its videos), with the answer's status. */
@Keep
data class DiscoverChallengesDto(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("page") val page: Int = 0,
    @SerializedName("perPage") val perPage: Int = 0,
    @SerializedName("result") val data: List<DataDto> = listOf(),
    @SerializedName("statusCode") val statusCode: Int = 0,
    @SerializedName("statusMessage") val statusMessage: String = "",
    @SerializedName("status") val status: String = ""
)
