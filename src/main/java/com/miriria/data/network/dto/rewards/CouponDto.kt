/*
 * Holds one coupon as read from JSON: its text, image, points cost, link, code, counts, time range
 * and status, with every field nullable.
 */
package com.miriria.data.network.dto.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys spelled "redeemption" map to properties spelled redemption, so renaming a property
 * leaves parsing unchanged, but editing a key string stops that value from being read.
 */
@Keep
data class CouponDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("couponTitle") val couponTitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("couponImage") val couponImage: String? = null,
    @SerializedName("redeemptionPoints") val redemptionPoints: Int? = null,
    @SerializedName("redeemptionLink") val redemptionLink: String? = null,
    @SerializedName("howToUse") val howToUse: String? = null,
    @SerializedName("totalRedeemptions") val totalRedemptions: Int? = null,
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("redeemed") val redeemed: Int? = null,
    @SerializedName("startDate") val startDate: Long? = null,
    @SerializedName("endDate") val endDate: Long? = null,
    @SerializedName("createdTimestamp") val createdTimestamp: Long? = null,
    @SerializedName("updatedTimestamp") val updatedTimestamp: Long? = null,
    @SerializedName("status") val status: String? = null
)
