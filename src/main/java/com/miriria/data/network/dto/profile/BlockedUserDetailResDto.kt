/*
 * Carries the "result" object as a BlockedUserDetailDto on top of the base response fields, left
 * null when absent.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class BlockedUserDetailResDto(
    @SerializedName("result")
    val data: BlockedUserDetailDto? = null
) : BaseResponseDto()
