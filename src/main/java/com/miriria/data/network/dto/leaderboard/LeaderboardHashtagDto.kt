/*
 * Holds a hashtag's id, title and challenge flag from JSON. The isChallenge flag arrives as a
 * nullable Int rather than a Boolean.
 */
package com.miriria.data.network.dto.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LeaderboardHashtagDto(
    @SerializedName("hashtagId")
    val hashtagId: String? = null,
    @SerializedName("isChallenge")
    val isChallenge: Int? = null,
    @SerializedName("title")
    val title: String? = null
)
