package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Root of a group-based shape where "standings" holds a "groups" array instead of stages.
 */
data class StandingsMainData(
        @field:SerializedName("standings")
        val standings: StandingsContentGroup? = null
)
