/*
 * A Gson-mapped model for two promotional texts, a special discount and an early-bird discount,
 * each paired with a hex color string read from its matching JSON key.
 */
package com.telvora.repository.models.mapped

import com.google.gson.annotations.SerializedName

data class SpecialDiscountItem(
    @SerializedName("discount_text")
    val specialDiscountText: String,
    @SerializedName("discount_text_hex_color")
    val specialDiscountTextHexColor: String,
    @SerializedName("early_bird_discount_text")
    val earlyBirdDiscountText: String,
    @SerializedName("early_bird_discount_text_hex_color")
    val earlyBirdDiscountTextHexColor: String
) {
    /**
     * Gives the same text as the data class's generated toString, with all four fields in
     * declaration order.
     */
    override fun toString(): String {
        return "SpecialDiscountItem(" +
                "specialDiscountText=$specialDiscountText, " +
                "specialDiscountTextHexColor=$specialDiscountTextHexColor, " +
                "earlyBirdDiscountText=$earlyBirdDiscountText, " +
                "earlyBirdDiscountTextHexColor=$earlyBirdDiscountTextHexColor)"
    }
}
