package com.telvora.repository.models.api.membershipForm

import com.google.gson.annotations.SerializedName

/**
 * The answer to a submitted membership form.
 */
data class MembershipFormResponse(
	@SerializedName("content")
	val content: Content? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
