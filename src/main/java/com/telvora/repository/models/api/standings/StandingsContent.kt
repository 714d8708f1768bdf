package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Holds the "team" array of StandingsTeam entries inside one group's "teams" object.
 */
data class StandingsContent(
        @field:SerializedName("team")
        val team: List<StandingsTeam>? = null
)
