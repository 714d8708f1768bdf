/*
 * Wraps the username-availability response, mapping its "result" object to DataDto; other fields
 * are inherited from BaseResponseDto.
 */
package com.miriria.data.network.dto.profile.checkUserNameAvailable

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class IsUserNameAvailableDto(
    @SerializedName("result")
    val dataDto: DataDto? = null
) : BaseResponseDto()
