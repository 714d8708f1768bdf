package com.miriria.data.network.dto.feed.like

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto

/**
 * Which of the asked videos the user liked (their ids).
 */
@Keep
data class PostVideoLikeResDto(
    @SerializedName("result")
    val likeVideos: List<String>? = null
) : BaseResponseDto()
