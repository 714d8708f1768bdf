package com.telvora.repository.models.api.gifFrames

import com.google.gson.annotations.SerializedName

/**
 * The gifFrames answer: the list sits in content; status and message as the server sends them.
 */
data class GifFramesResponse(
	@SerializedName("content")
	val content: Content? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
