/*
 * Root of the jersey size JSON: a "jersey" list whose items nest size groups.
 */
package com.telvora.repository.models.api.jerseySizes

import com.google.gson.annotations.SerializedName

data class JerseySizeResponse(

	@SerializedName("jersey")
	val jersey: List<JerseyItem>? = null
)
