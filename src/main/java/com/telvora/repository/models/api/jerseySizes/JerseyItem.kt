/*
 * Gson model for one membership's jersey entry; the JSON "id" key fills membershipId, and absent
 * keys leave null.
 */
package com.telvora.repository.models.api.jerseySizes

import com.google.gson.annotations.SerializedName

data class JerseyItem(

	@SerializedName("sizes")
	val sizes: List<SizesItem>? = null,

	@SerializedName("id")
	val membershipId: Int? = null,

	@SerializedName("membership")
	val membership: String? = null
)
