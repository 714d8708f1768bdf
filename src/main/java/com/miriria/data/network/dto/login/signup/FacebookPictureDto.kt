/*
 * Wraps the picture details found under the JSON key data, left null when absent.
 */
package com.miriria.data.network.dto.login.signup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacebookPictureDto(
    @SerializedName("data")
    val data: FacebookPictureDataDto? = null
)
