/*
 * Gson model for bowling data: three nullable lists of nullable strings read from the JSON keys
 * Desc, IPL and WPL.
 */
package com.telvora.repository.models.api.squadsdetails

import com.google.gson.annotations.SerializedName

data class Bowling(

	@field:SerializedName("Desc")
	val desc: List<String?>? = null,

	@field:SerializedName("IPL")
	val iPL: List<String?>? = null,

	@field:SerializedName("WPL")
	val wPL: List<String?>? = null
)
