package com.telvora.repository.models.api.resendEmail

import com.google.gson.annotations.SerializedName

/**
 * Whether the verification mail went out.
 */
data class ResendEmailResponse(
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null
)
