package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import app.dto.ReportReqDto
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** The answer of v1/creator/report: the report as recorded, under "result". */
@Keep
data class ReportResDto(
    @SerializedName("result")
    val data: ReportReqDto? = null
) : BaseResponseDto()
