package com.miriria.data.network.dto.challengeDetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto

/**
 * The v1/challenges/detail answer (ChallengeDetailApi): one page of a challenge's videos with the
 * challenge itself, as app.challenge.mapper.ChallengeDetailMapper reads it.
 */
@Keep
data class ChallengeDetailDto(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("result") val data: ChallengeDetailDataDto? = null
) : BaseResponseDto()
