package com.miriria.data.network.dto.hashtagDetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.miriria.data.network.dto.feed.VideoDto

/**
 * A page of a hashtag's videos.
 */
@Keep
data class HashtagDetailVideoResDto(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("result")
    val data: List<VideoDto>? = null
) : BaseResponseDto()
