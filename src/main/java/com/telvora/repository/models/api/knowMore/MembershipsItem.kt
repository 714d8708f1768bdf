/*
 * Gson model for one membership card, holding header and footer text, name, images and its
 * ProductsItem list.
 */
package com.telvora.repository.models.api.knowMore

import com.google.gson.annotations.SerializedName

/**
 * Each property name matches its JSON key, and every field is nullable, so a missing isDisabled
 * arrives as null rather than false.
 */
data class MembershipsItem(

	@SerializedName("headerText")
	val headerText: String? = null,

	@SerializedName("footerText")
	val footerText: String? = null,

	@SerializedName("displayName")
	val displayName: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("thumbnailUrl")
	val thumbnailUrl: String? = null,

	@SerializedName("listImageUrl")
	val listImageUrl: String? = null,

	@SerializedName("products")
	val products: List<ProductsItem>? = null,

	@SerializedName("isDisabled")
	val isDisabled: Boolean? = null,

	@SerializedName("disabledMessage")
	val disabledMessage: String? = null,

	@SerializedName("disabledCardImageUrl")
	val disabledCardImageUrl: String? = null
)
