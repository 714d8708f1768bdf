package com.miriria.data.network.dto.challengeDetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.feed.VideoDto

/** The result of a challenge's detail: the challenge and the page of its videos. */
@Keep
data class ChallengeDetailDataDto(
    @SerializedName("challenge") val challenge: ChallengeInfoDto? = null,
    @SerializedName("videos") val videos: List<VideoDto>? = null
)
