/*
 * Top-level squad details response; data is null, not empty, when missing.
 */
package com.telvora.repository.models.api.squadsdetails

import com.google.gson.annotations.SerializedName

data class SquadsDetailsResponse(

	@field:SerializedName("data")
	val data: List<DataItem>? = null
)
