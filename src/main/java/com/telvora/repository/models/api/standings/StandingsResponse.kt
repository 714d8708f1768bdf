package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Root of the stage-based shape: "standings" leads to "stages" and then to the StageItem list.
 */
data class StandingsResponse(
        @field:SerializedName("standings")
        val standings: Standings? = null
)
