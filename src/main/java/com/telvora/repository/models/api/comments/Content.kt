/*
 * Gson model for the comments response, holding a "data" list whose entries may be null.
 */
package com.telvora.repository.models.api.comments

import com.google.gson.annotations.SerializedName

data class Content(
	@SerializedName("data")
	val data: List<DataItem?>? = null
)
