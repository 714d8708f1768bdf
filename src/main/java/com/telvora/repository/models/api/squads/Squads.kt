/*
 * Root of the squad data, holding lookups, the teams wrapper, the sport and the series id, each
 * null when its key is missing.
 */
package com.telvora.repository.models.api.squads

import com.google.gson.annotations.SerializedName

data class Squads(
    @SerializedName("lookups")
    val lookups: Lookups? = null,
    @SerializedName("teams")
    val teams: Teams? = null,
    @SerializedName("sport")
    val sport: Sport? = null,
    @SerializedName("series_id")
    val seriesId: String? = null,
)
