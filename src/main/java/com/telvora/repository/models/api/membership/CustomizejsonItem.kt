/*
 * Holds one item decoded by Gson from a JSON object, with each snake_case key bound to a nullable
 * property through @SerializedName on the backing field, so a missing key leaves that property
 * null.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

/**
 * isAddedPrice is typed Any?, so Gson stores whatever JSON type arrives: a number comes back as
 * Double, text as String and an object as a map. Callers must check the runtime type before using
 * it.
 */
data class CustomizejsonItem(

	@field:SerializedName("is_added_price")
	val isAddedPrice: Any? = null,

	@field:SerializedName("product_customize_id")
	val productCustomizeId: Int? = null,

	@field:SerializedName("product_id")
	val productId: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("customize_name")
	val customizeName: String? = null,

	@field:SerializedName("customize_price")
	val customizePrice: Int? = null,

	@field:SerializedName("customize_actual_price")
	val customizeActualPrice: Int? = null,

	@field:SerializedName("product_customize_map_id")
	val productCustomizeMapId: Int? = null
)
