package com.telvora.repository.models.api.state

import com.google.gson.annotations.SerializedName

/**
 * The states of one country.
 */
data class Content(
	@SerializedName("states")
	val states: List<StatesItem>? = null
)
