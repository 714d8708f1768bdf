/*
 * Serializes a device's ID, type and Firebase token as one object.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so callers can fill them in after construction.
 */
@Keep
data class DeviceDetailDto(
    @SerializedName("deviceId")
    var deviceId: String? = null,
    @SerializedName("deviceType")
    var deviceType: String? = null,
    @SerializedName("firebaseToken")
    var firebaseToken: String? = null
)
