package com.telvora.repository.models.api.videos

import com.google.gson.annotations.SerializedName

/**
 * The videos answer: the list sits in content; status and message as the server sends them.
 */
data class VideosData(
	@SerializedName("content")
	val content: VideosContent? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
