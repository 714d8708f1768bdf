package com.telvora.repository.models.api.assetReactions

import com.google.gson.annotations.SerializedName

/**
 * The reaction records of the asked assets.
 */
data class Content(
	@SerializedName("data")
	val data: List<DataItem?>? = null
)
