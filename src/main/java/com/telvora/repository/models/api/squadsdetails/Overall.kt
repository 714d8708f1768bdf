/*
 * Gson model tying the bowling block to the block under the JSON key "Batting & Fielding", with
 * its space and ampersand.
 */
package com.telvora.repository.models.api.squadsdetails

import com.google.gson.annotations.SerializedName

data class Overall(

	@field:SerializedName("Bowling")
	val bowling: Bowling? = null,

	@field:SerializedName("Batting & Fielding")
	val battingFielding: BattingFielding? = null
)
