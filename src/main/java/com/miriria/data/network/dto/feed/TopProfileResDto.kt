package com.miriria.data.network.dto.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.miriria.domain.entities.feed.timeLine.UserDto

/**
 * The most followed profiles, as users.
 */
@Keep
data class TopProfileResDto(
    @SerializedName("result")
    val result: List<UserDto>? = null
) : BaseResponseDto()
