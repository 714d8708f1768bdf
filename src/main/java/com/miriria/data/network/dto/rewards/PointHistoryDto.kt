package com.miriria.data.network.dto.rewards

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * One page of the user's point entries; "result" holds the entries, the rest comes from
 * BaseResponseDto.
 */
@Keep
data class PointHistoryDto(
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("result") val data: List<PointHistoryDataDto>? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null
) : BaseResponseDto()
