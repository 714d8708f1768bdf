/*
 * Holds a sport's name and id with its nested Series object. All are optional during Gson parsing.
 */
package com.telvora.repository.models.api.squads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Sport(

	@field:SerializedName("series")
	val series: Series? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("id")
	val id: String? = null
)
