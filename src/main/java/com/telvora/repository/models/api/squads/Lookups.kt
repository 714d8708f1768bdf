/*
 * Holds an optional Team and Player, which Gson reads from the "team" and "player" JSON keys.
 */
package com.telvora.repository.models.api.squads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Lookups(

	@field:SerializedName("team")
	val team: Team? = null,

	@field:SerializedName("player")
	val player: Player? = null
)
