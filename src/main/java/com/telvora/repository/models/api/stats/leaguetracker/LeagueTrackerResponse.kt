/*
 * Top-level league tracker response holding a nullable list of TrackerItem entries.
 */
package com.telvora.repository.models.api.stats.leaguetracker

import com.google.gson.annotations.SerializedName

data class LeagueTrackerResponse(

    @field:SerializedName("tracker")
    val tracker: List<TrackerItem?>? = null
)
