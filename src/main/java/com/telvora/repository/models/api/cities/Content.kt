/*
 * Holds the city list; the list and each element may be null.
 */
package com.telvora.repository.models.api.cities

import com.google.gson.annotations.SerializedName

data class Content(

	@SerializedName("cities")
	val cities: List<CitiesItem?>? = null
)
