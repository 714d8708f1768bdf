package com.telvora.repository.models.api.login.socialLogin

import com.google.gson.annotations.SerializedName

/**
 * Login answer; data is null when the response lacks a "data" key.
 */
data class SocialLoginResponse(
	@SerializedName("data")
	val data: Data? = null
)
