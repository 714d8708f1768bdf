/*
 * Response listing widgets: the result key becomes a list of WidgetDataDto, which defaults to
 * empty, with page, perPage and total for paging, extending BaseResponseDto.
 */
package com.miriria.data.network.curation

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

@Keep
data class WidgetResponseDto(

    @SerializedName("result")
    val data: List<WidgetDataDto> = emptyList(),

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("perPage")
    val perPage: Int? = null,

    @SerializedName("total")
    val total: Int? = null

) : BaseResponseDto()
