/*
 * Holds the items list of the NextPrev JSON object, and Gson decides each element's runtime type.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

data class NextPrev(

	@field:SerializedName("items")
	val items: List<Any?>? = null
)
