package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto

/**
 * The video a notification is about, with the paging of its answer.
 */
@Keep
data class NotificationDetailDto(
    @SerializedName("result")
    val data: NotificationVideoDataDto? = null,
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("perPage")
    val perPage: Int? = null,
    @SerializedName("total")
    val total: Int? = null
) : BaseResponseDto()
