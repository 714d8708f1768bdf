package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** The answer of v1/user/username/suggest: a free user name under "result". */
@Keep
data class SuggestedUseNameDto(
    @SerializedName("result")
    val data: String? = null
) : BaseResponseDto()
