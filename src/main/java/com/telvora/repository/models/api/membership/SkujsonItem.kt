package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

/**
 * One SKU of a membership product: its price and SKU id (a number, as the membership mappers read it).
 */
data class SkujsonItem(
	@SerializedName("product_price")
	val productPrice: Int? = null,
	@SerializedName("product_sku_id")
	val productSkuId: Int? = null
)
