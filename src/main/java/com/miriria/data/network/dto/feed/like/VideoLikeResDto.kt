package com.miriria.data.network.dto.feed.like

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto

/**
 * The answer to a like or unlike: the video's like count after it.
 */
@Keep
data class VideoLikeResDto(
    @SerializedName("likeCount")
    val likeCount: Int? = null
) : BaseResponseDto()
