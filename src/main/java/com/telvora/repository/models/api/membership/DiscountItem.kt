/*
 * Holds price figures decoded by Gson from a JSON object, with every property nullable and null
 * when its key is absent.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "discount" fills discountPercent. baseAmount is the only Double; the Int fields
 * reject fractional JSON numbers such as 12.5 with a parse error.
 */
data class DiscountItem(

    @field:SerializedName("discount")
    val discountPercent: Int? = null,

    @field:SerializedName("old_user")
    val oldUser: Int? = null,

    @field:SerializedName("base_amount")
    val baseAmount: Double? = null,

    @field:SerializedName("actual_price")
    val actualPrice: Int? = null,

    @field:SerializedName("total_amount")
    val totalAmount: Int? = null,

    @field:SerializedName("to_product_id")
    val toProductId: Int? = null,

    @field:SerializedName("from_product_id")
    val fromProductId: Int? = null
)
