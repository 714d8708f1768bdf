package com.miriria.data.network.dto.fcm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The device's push token as the home screen sends it after sign-in: the token, the nonce it was
 * sent with and the device it belongs to.
 */
@Keep
data class FirebaseTokenRequestDto(
    @SerializedName("firebaseToken")
    val firebaseToken: String,
    @SerializedName("nonce")
    val nonce: String,
    @SerializedName("deviceId")
    val deviceId: String
)
