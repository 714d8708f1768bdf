/*
 * Wraps a coupon-code reply, with "result" parsed into GetCouponDataDto and "success" into a
 * nullable flag.
 */
package com.miriria.data.network.dto.rewards

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class GetCouponCodeDto(
    @SerializedName("result") val data: GetCouponDataDto? = null,
    @SerializedName("success") val success: Boolean? = null
) : BaseResponseDto()
