/*
 * Wraps the reply to a contact-info change, holding a typed Data body beside an integer status and
 * message.
 */
package com.telvora.repository.models.api.changeContactInfo

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the Any fields with whatever JSON shape arrives, so callers must cast them.
 */
data class ChangeContactInfoResponse(

	@SerializedName("response_status")
	val responseStatus: Any? = null,

	@SerializedName("data")
	val data: Data? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("status")
	val status: Int? = null,

	@SerializedName("ApplicationDomain")
	val applicationDomain: Any? = null
)
