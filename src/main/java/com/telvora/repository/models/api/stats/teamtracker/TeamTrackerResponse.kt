/*
 * Top-level team tracker response. The tracker list stays null if the JSON lacks it.
 */
package com.telvora.repository.models.api.stats.teamtracker

import com.google.gson.annotations.SerializedName

data class TeamTrackerResponse(
    @field:SerializedName("tracker") val tracker: List<TrackerItem>? = null
)
