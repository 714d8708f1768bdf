/*
 * Holds one team's row of a standings table as parsed by Gson, with each property bound to its
 * snake_case JSON key; the table figures are kept as strings, and only the team id and
 * qualification flag are typed values.
 */
package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so keys
 * absent from the JSON keep their defaults: null, or false for isQualified, while an explicit JSON
 * null still yields null.
 */
data class StandingsTeam (
    @SerializedName("team_id")
    val teamId: Int? = null,
    @SerializedName("team_name")
    val teamName: String? = null,
    @SerializedName("team_short_name")
    val shortName: String? = null,
    @SerializedName("position")
    val clubPosition: String? = null,
    @SerializedName("played")
    val clubPlayed: String? = null,
    @SerializedName("wins")
    val clubWins: String? = null,
    @SerializedName("draws")
    val clubDraw: String? = null,
    @SerializedName("lost")
    val clubLost: String? = null,
    @SerializedName("ga")
    val clubGA: String? = null,
    @SerializedName("gf")
    val clubGF: String? = null,
    @SerializedName("is_qualified")
    val isQualified: Boolean? = false,
    @SerializedName("gd")
    val clubGD: String? = null,
    @SerializedName("points")
    val clubPoints: String? = null
)
