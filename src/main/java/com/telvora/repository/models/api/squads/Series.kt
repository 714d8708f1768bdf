/*
 * Holds a series' name, id and "role_name" value (as shortName). Each stays null when Gson finds
 * no key.
 */
package com.telvora.repository.models.api.squads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Series(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("role_name")
	val shortName: String? = null,

	@field:SerializedName("id")
	val id: String? = null
)
