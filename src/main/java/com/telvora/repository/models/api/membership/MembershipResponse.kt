package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

/**
 * The membership plans answer: the plans sit in content; status and message as the server sends them.
 */
data class MembershipResponse(
	@SerializedName("content")
	val content: Content? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
