package com.telvora.repository.models.api.state

import com.google.gson.annotations.SerializedName

/**
 * One state: id and name.
 */
data class StatesItem(
	@SerializedName("state_id")
	val stateId: Int? = null,
	@SerializedName("state_name")
	val stateName: String? = null
)
