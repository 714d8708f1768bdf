package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** The answer of v2/creator/reports: the report reasons offered, under "result". */
@Keep
data class ReportsListResDto(
    @SerializedName("result")
    val data: ReportListDto? = null
) : BaseResponseDto()
