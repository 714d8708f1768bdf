package com.telvora.repository.models.api.login.updateProfile

import com.google.gson.annotations.SerializedName

/**
 * The saved profile after an update.
 */
data class UpdateProfileResponse(
	@SerializedName("user")
	val user: User? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("data")
	val data: Data? = null
)
