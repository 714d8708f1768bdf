/*
 * One city entry tied to its state by stateId; missing keys stay null.
 */
package com.telvora.repository.models.api.cities

import com.google.gson.annotations.SerializedName

data class CitiesItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("state_id")
	val stateId: Int? = null,

	@SerializedName("city_id")
	val cityId: Int? = null
)
