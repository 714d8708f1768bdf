/*
 * Top-level leaderboard response. The JSON "result" object is read into data, next to the fields
 * BaseResponseDto declares.
 */
package com.miriria.data.network.dto.leaderboard

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class LeaderboardDto(
    @SerializedName("result")
    val data: LeaderBoardDataDto? = null
) : BaseResponseDto()
