package com.miriria.data.network.dto.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A point entry (points earned or spent) or a redeemed coupon; couponsDetails is the coupon it
 * concerns, if any. Any key absent from the JSON leaves its field null.
 */
@Keep
data class PointHistoryDataDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("couponId") val couponId: String? = null,
    @SerializedName("points") val points: Int? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("businessId") val businessId: String? = null,
    @SerializedName("projectId") val projectId: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("couponsDetails") val couponsDetails: CouponDto? = null
)
