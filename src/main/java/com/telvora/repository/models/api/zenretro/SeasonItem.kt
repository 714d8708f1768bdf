package com.telvora.repository.models.api.zenretro

import com.google.gson.annotations.SerializedName

/**
 * One season of a player's stats.
 */
data class SeasonItem(
	@SerializedName("year")
	val year: String? = null
)
