/*
 * Holds a player's batting statistics that Gson decodes from JSON. Each property is bound to its
 * snake_case key by @SerializedName, and the class carries data only, with no logic.
 */
package com.telvora.repository.models.api.stats

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and any key
 * missing from the JSON stays null. All figures stay strings except runs, which Gson must read as
 * an Int.
 */
data class Batting(
    @SerializedName("average") val average: String? = null,
    @SerializedName("hundred")val hundred: String? = null,
    @SerializedName("dot_ball_frequency")val dotBallFrequency: String? = null,
    @SerializedName("boundary_frequency")val boundaryFrequency: String? = null,
    @SerializedName("balls")val balls: String? = null,
    @SerializedName("not_outs")val notOuts: String? = null,
    @SerializedName("boundary_percentage")val boundaryPercentage: String? = null,
    @SerializedName("highest_score_notout")val highestScoreNotout: String? = null,
    @SerializedName("matches_played")val matchesPlayed: String? = null,
    @SerializedName("strike_rate")val strikeRate: String? = null,
    @SerializedName("dot_ball_percentage")val dotBallPercentage: String? = null,
    @SerializedName("innings")val innings: String? = null,
    @SerializedName("fifties")val fifties: String? = null,
    @SerializedName("runs")val runs: Int? = null,
    @SerializedName("highest_score")val highestScore: String? = null
)
