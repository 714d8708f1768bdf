package com.miriria.data.network.dto.feed

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto

/**
 * The ids of the users the user blocked, who blocked the user, whom the user follows, and the coupons
 * the user redeemed, under "data".
 */
@Keep
data class MetaIdsResDto(
    @SerializedName("data")
    val data: MetaIdsDataDto? = null
) : BaseResponseDto()

@Keep
data class MetaIdsDataDto(
    @SerializedName("blockedByUser")
    val blockedByUser: List<String>? = null,
    @SerializedName("blockedUser")
    val blockedUser: List<String>? = null,
    @SerializedName("following")
    val following: List<String>? = null,
    @SerializedName("redeemedCoupons")
    val redeemedCoupons: List<String>? = null
)
