package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Maps the "groups" array, where each entry is a StandingsData holding one group's teams.
 */
data class StandingsContentGroup(
        @field:SerializedName("groups")
        val groups: List<StandingsData>? = null
)
