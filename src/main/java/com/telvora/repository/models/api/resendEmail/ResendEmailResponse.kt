package com.telvora.repository.models.api.resendEmail

import com.google.gson.annotations.SerializedName

/**
 * Whether the verification mail went out.
 */
data class ResendEmailResponse(
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null,
	/** The club's answer as the resend screen reads it: status "1" on success, its message and the attempt count. */
	@SerializedName("data")
	val data: Data? = null
) {
	data class Data(
		@SerializedName("status")
		val status: String? = null,
		@SerializedName("message")
		val message: String? = null,
		@SerializedName("attempts")
		val attempts: Int? = null
	)
}
