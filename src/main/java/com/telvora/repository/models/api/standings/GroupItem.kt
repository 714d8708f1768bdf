/*
 * Gson model for one standings group: its id, its name and the Entities object holding its rows.
 */
package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

data class GroupItem(

	@field:SerializedName("entities")
	val entities: Entities? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null
)
