/*
 * Pairs a leaderboard's challenge with its videos. The list itself and each entry in it may be
 * null.
 */
package com.miriria.data.network.dto.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LeaderBoardDataDto(
    @SerializedName("challenge")
    val challenge: LeaderBoardChallengeDto? = null,
    @SerializedName("videos")
    val videos: List<LeaderboardVideoDto?>? = null
)
