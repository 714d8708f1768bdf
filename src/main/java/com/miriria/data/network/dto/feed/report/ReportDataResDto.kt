/*
 * Reads the JSON "result" string array into reportData and inherits the shared response fields
 * from BaseResponseDto.
 */
package com.miriria.data.network.dto.feed.report

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class ReportDataResDto(
    @SerializedName("result") val reportData: List<String>? = null
) : BaseResponseDto()
