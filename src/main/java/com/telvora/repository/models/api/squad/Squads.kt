/*
 * Wraps one squad with its team details and series ids; both ids arrive as strings, not numbers.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

data class Squads(

	@field:SerializedName("parent_series_id")
	val parentSeriesId: String? = null,

	@field:SerializedName("squad")
	val squad: Squad? = null,

	@field:SerializedName("team_details")
	val teamDetails: TeamDetails? = null,

	@field:SerializedName("series_id")
	val seriesId: String? = null
)
