package com.telvora.repository.models.api.assetReactions

import com.google.gson.annotations.SerializedName

/**
 * The assetReactions answer: the list sits in content; status and message as the server sends them.
 */
data class AssetReactionResponse(
	@SerializedName("content")
	val content: Content? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
