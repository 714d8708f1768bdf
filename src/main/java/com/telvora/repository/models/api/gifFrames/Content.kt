package com.telvora.repository.models.api.gifFrames

import com.google.gson.annotations.SerializedName

/**
 * The frames a GIF can be framed in.
 */
data class Content(
	@SerializedName("data")
	val data: List<DataItem>? = null
)
