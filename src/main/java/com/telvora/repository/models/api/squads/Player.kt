/*
 * Describes one player read by Gson. Each JSON key named in SerializedName maps onto a nullable
 * property, and an absent key leaves that property null.
 */
package com.telvora.repository.models.api.squads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike PlayerItem it has no "role" property, and shortName is filled from the "role_name" key.
 */
@Keep
data class Player(

	@field:SerializedName("nationality")
	val nationality: String? = null,

	@field:SerializedName("skill_name")
	val skillName: String? = null,

	@field:SerializedName("nationality_id")
	val nationalityId: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("role_name")
	val shortName: String? = null,

	@field:SerializedName("skill_id")
	val skillId: String? = null,

	@field:SerializedName("sport_specific_keys")
	val sportSpecificKeys: SportSpecificKeys? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("jersey_number")
	val jerseyNumber: String? = null
)
