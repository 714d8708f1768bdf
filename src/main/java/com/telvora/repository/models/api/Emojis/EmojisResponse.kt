package com.telvora.repository.models.api.Emojis

import com.google.gson.annotations.SerializedName

/**
 * The Emojis answer: the list sits in content; status and message as the server sends them.
 */
data class EmojisResponse(
	@SerializedName("content")
	val content: Content? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
