/*
 * Gson maps the response's "result" object onto userDataDto, which stays null when the key is
 * absent; other fields are inherited from BaseResponseDto.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class UserUserDetailsDto(
    @SerializedName("result")
    val userDataDto: UserDataDto? = null
): BaseResponseDto()
