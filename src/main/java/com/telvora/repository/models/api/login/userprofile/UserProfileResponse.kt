/*
 * Wraps the profile reply, binding its data key to Data.
 */
package com.telvora.repository.models.api.login.userprofile

import com.google.gson.annotations.SerializedName

data class UserProfileResponse(

	@SerializedName("data")
	val data: Data? = null
)
