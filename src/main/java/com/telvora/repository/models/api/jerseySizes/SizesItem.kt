/*
 * Groups the SizeItem entries of JSON "size" under one "category" string within JerseyItem.sizes.
 */
package com.telvora.repository.models.api.jerseySizes

import com.google.gson.annotations.SerializedName

data class SizesItem(

	@SerializedName("size")
	val size: List<SizeItem>? = null,

	@SerializedName("category")
	val category: String? = null
)
