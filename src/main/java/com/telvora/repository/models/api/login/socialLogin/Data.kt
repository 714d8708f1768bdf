package com.telvora.repository.models.api.login.socialLogin

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user: guids, mail and profile.
 */
data class Data(
	@SerializedName("user_guid")
	val userGuid: String? = null,
	@SerializedName("waf_user_guid")
	val wafUserGuid: String? = null,
	@SerializedName("email_id")
	val emailId: String? = null,
	@SerializedName("user")
	val user: com.telvora.repository.models.api.login.userprofile.User? = null,
	@SerializedName("token")
	val token: String? = null,
	@SerializedName("status")
	val status: String? = null,
	@SerializedName("message")
	val message: String? = null
)
