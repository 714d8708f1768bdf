package com.telvora.repository.models.api.gifFrames

import com.google.gson.annotations.SerializedName

/**
 * One frame: its id and the image URL.
 */
data class DataItem(
	@SerializedName("frame_id")
	val frameId: String? = null,
	@SerializedName("frame_url")
	val frameUrl: String? = null
)
