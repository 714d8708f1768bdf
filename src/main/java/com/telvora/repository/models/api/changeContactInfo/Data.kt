/*
 * Nested change result whose status is text, unlike the envelope's integer.
 */
package com.telvora.repository.models.api.changeContactInfo

import com.google.gson.annotations.SerializedName

data class Data(

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("status")
	val status: String? = null
)
