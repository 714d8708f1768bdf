package com.miriria.data.network.dto.fcm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer to a push-token update: the status code and message of the module's API.
 */
@Keep
data class FirebaseTokenInfoDto(
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
