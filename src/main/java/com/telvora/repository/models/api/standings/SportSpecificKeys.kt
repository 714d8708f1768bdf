/*
 * Carries one team's standings figures read by Gson from snake_case JSON keys; all values stay
 * nullable Strings, so callers parse numbers such as the net run rate.
 */
package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave fields at their null defaults.
 */
data class SportSpecificKeys(

        @field:SerializedName("wins")
        val wins: String? = null,

        @field:SerializedName("home_wins")
        val homeWins: String? = null,

        @field:SerializedName("net_run_rate")
        val netRunRate: String? = null,

        @field:SerializedName("lost")
        val lost: String? = null,

        @field:SerializedName("away_wins")
        val awayWins: String? = null,

        @field:SerializedName("no_result")
        val noResult: String? = null,

        @field:SerializedName("events_played")
        val eventsPlayed: String? = null,

        @field:SerializedName("points")
        val points: String? = null
)
