package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Wraps one group's "teams" object, whose "team" array sits in StandingsContent.
 */
data class StandingsData(
        @field:SerializedName("teams")
        val teams: StandingsContent? = null
)
