package com.miriria.data.network.dto.challengeDetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.miriria.data.network.dto.feed.VideoDto

/**
 * A page of a challenge's videos.
 */
@Keep
data class ChallengeDetailVideoResDto(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("result")
    val result: List<VideoDto>? = null
) : BaseResponseDto()
