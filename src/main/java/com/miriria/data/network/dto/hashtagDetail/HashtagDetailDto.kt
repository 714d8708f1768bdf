/*
 * Top-level hashtag-detail response: the JSON "result" object maps to data, beside fields
 * inherited from BaseResponseDto.
 */
package com.miriria.data.network.dto.hashtagDetail

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class HashtagDetailDto(
    @SerializedName("result") val data: HashtagDetailDataDto? = null
) : BaseResponseDto()
