/*
 * Wraps the "player" JSON array. Both the list and its items may be null.
 */
package com.telvora.repository.models.api.squads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Players(

	@field:SerializedName("player")
	val player: List<PlayerItem?>? = null
)
