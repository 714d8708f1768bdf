/*
 * Gson model for one standings row; every value, including position and qualification, arrives as
 * a nullable string.
 */
package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

data class EntityItem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("sport_specific_keys")
	val sportSpecificKeys: SportSpecificKeys? = null,

	@field:SerializedName("role_name")
	val shortName: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("position")
	val position: String? = null,
	@SerializedName("is_qualified")
	val is_qualified: String? = null
)
