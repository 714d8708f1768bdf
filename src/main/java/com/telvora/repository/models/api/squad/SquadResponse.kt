/*
 * Top of the squad JSON: Gson fills squads and languageLookup here, each null when absent.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

data class SquadResponse(

	@field:SerializedName("language_lookup")
	val languageLookup: LanguageLookup? = null,

	@field:SerializedName("squads")
	val squads: Squads? = null
)
