/*
 * Describes one page of available coupons parsed from JSON, with the "result" array read into
 * data.
 */
package com.miriria.data.network.dto.rewards

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the response leave null instead of failing.
 */
@Keep
data class AvailableCouponsDto(
    @SerializedName("result") val data: List<CouponDto>? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null
) : BaseResponseDto()
