/*
 * Gson model of a success flag and a message, both null if the reply omits them.
 */
package com.telvora.repository.models.api.MembershipCardResponse

import com.google.gson.annotations.SerializedName

data class MembershipCardResponse(

    @field:SerializedName("success")
	val success: Boolean? = null,

    @field:SerializedName("message")
	val message: String? = null
)
