package com.telvora.repository.models.api.Replies

import com.google.gson.annotations.SerializedName

/**
 * The Replies answer: the list sits in content; status and message as the server sends them.
 */
data class RepliesResponse(
	@SerializedName("content")
	val content: Content? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
