package com.miriria.data.network.dto.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto

/**
 * A page of the feed: its videos (result) and the paging the server used.
 */
@Keep
data class FeedVideoResDto(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("result")
    val result: List<VideoDto>? = null
) : BaseResponseDto()
