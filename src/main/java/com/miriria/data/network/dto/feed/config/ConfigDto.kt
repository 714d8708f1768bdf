/*
 * Top-level Gson response for the config request, adding a result of type ConfigData to the
 * BaseResponseDto it extends.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigDto(
    @field:SerializedName("result")
    val result: ConfigData? = null,
) : BaseResponseDto()
