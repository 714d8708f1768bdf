/*
 * Carries the "result" object as a BlockedUserDto over the base response fields, left null when
 * missing.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class BlockedUserResDto(
    @SerializedName("result")
    val data: BlockedUserDto? = null
) : BaseResponseDto()
