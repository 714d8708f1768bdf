package com.miriria.data.network.dto.fcm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The device's push (FCM) token the signed-in user registers, with the device it belongs to.
 */
@Keep
data class FirebaseTokenRequestDto(
    @SerializedName("firebaseToken") val firebaseToken: String,
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("platform") val platform: String
)
