/*
 * Gson model for a standings group's entities: a type string and its list of entity items.
 */
package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

data class Entities(

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("entity")
	val entity: List<EntityItem>? = null
)
