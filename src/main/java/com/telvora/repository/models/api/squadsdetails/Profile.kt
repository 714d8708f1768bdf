/*
 * Gson model wrapping the profile's Bio object, null when absent.
 */
package com.telvora.repository.models.api.squadsdetails

import com.google.gson.annotations.SerializedName

data class Profile(

	@field:SerializedName("Bio")
	val bio: Bio? = null
)
