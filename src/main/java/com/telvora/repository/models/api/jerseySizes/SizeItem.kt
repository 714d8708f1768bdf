/*
 * One size choice; the JSON "name" key fills displayName, and "available" is nullable.
 */
package com.telvora.repository.models.api.jerseySizes

import com.google.gson.annotations.SerializedName

data class SizeItem(

	@SerializedName("available")
	val available: Boolean? = null,

	@SerializedName("name")
	val displayName: String? = null
)
