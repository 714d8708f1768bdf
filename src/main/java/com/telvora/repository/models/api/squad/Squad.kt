/*
 * Gson target pairing a squad's player list with its staff details; either may be null.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

data class Squad(

	@field:SerializedName("staff_details")
	val staffDetails: StaffDetails? = null,

	@field:SerializedName("players")
	val players: List<PlayersItem>? = null
)
