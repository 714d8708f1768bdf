package com.telvora.repository.models.api.miNotification

import com.google.gson.annotations.SerializedName

/**
 * The miNotification answer: the list sits in content; status and message as the server sends them.
 */
data class MiNotificationResponse(
	@SerializedName("content")
	val content: Content? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
