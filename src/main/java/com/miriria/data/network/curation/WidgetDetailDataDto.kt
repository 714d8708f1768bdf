/*
 * Response for one widget's detail: the widget read from the result key, plus page, perPage and
 * total, alongside whatever BaseResponseDto supplies.
 */
package com.miriria.data.network.curation

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class WidgetDetailDataDto(

    @SerializedName("result")
    val data: WidgetDataDto? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null

) : BaseResponseDto()
