/*
 * One product inside a membership read by Gson: a list of thumbnail strings, and isBanner stays
 * null when absent.
 */
package com.telvora.repository.models.api.knowMore

import com.google.gson.annotations.SerializedName

data class ProductsItem(

	@SerializedName("thumbnail")
	val thumbnail: List<String>? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("isBanner")
	val isBanner: Boolean? = null
)
