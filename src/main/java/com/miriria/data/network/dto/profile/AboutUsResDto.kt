/*
 * Wraps the response's "result" object as a UrlResDto alongside the shared base response fields.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class AboutUsResDto(
    @SerializedName("result")
    val urlResDto: UrlResDto? = null
): BaseResponseDto()
