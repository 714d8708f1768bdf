package com.miriria.data.network.dto.notification

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.miriria.data.network.dto.baseResponse.BaseResponseDto

/** The answer to marking a notification read (NotificationApi.getIsReadNotification). */
@Keep
data class IsReadNotificationDto(
    @SerializedName("result") val data: IsReadNotificationDataDto? = null
) : BaseResponseDto()
