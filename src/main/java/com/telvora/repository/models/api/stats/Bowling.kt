/*
 * Holds a player's bowling statistics that Gson decodes from JSON, in the same form as the batting
 * model. Snake_case keys map to properties through @SerializedName, and the class has no logic.
 */
package com.telvora.repository.models.api.stats

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a null default, so a no-argument constructor exists and missing keys leave
 * null. Only wickets is typed Int; values such as overs or best stay raw strings for callers to
 * parse or show.
 */
data class Bowling(
    @SerializedName("average")val average: String? = null,
    @SerializedName("dot_ball_frequency")val dotBallFrequency: String? = null,
    @SerializedName("boundary_frequency")val boundaryFrequency: String? = null,
    @SerializedName("runs_conceded")val runsConceded: String? = null,
    @SerializedName("five_wickets_haul")val fiveWicketsHaul: String? = null,
    @SerializedName("boundary_percentage")val boundaryPercentage: String? = null,
    @SerializedName("best")val best: String? = null,
    @SerializedName("economy")val economy: String? = null,
    @SerializedName("overs")val overs: String? = null,
    @SerializedName("matches_played")val matchesPlayed: String? = null,
    @SerializedName("strike_rate")val strikeRate: String? = null,
    @SerializedName("dot_ball_percentage")val dotBallPercentage: String? = null,
    @SerializedName("four_wickets_haul")val fourWicketsHaul: String? = null,
    @SerializedName("innings")val innings: String? = null,
    @SerializedName("maidens")val maidens: String? = null,
    @SerializedName("wickets")val wickets: Int? = null
)
