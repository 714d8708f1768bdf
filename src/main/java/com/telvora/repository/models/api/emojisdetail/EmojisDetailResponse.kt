package com.telvora.repository.models.api.emojisdetail

import com.google.gson.annotations.SerializedName

/**
 * The emojisdetail answer: the list sits in content; status and message as the server sends them.
 */
data class EmojisDetailResponse(
	@SerializedName("content")
	val content: Content? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
