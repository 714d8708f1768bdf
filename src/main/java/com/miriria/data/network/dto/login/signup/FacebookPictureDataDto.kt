/*
 * Holds the innermost picture details; height and width are typed as strings, and isSilhouette
 * defaults to false rather than null.
 */
package com.miriria.data.network.dto.login.signup

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacebookPictureDataDto(
    @SerializedName("height")
    val height: String? = null,

    @SerializedName("is_silhouette")
    val isSilhouette: Boolean? = false,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("width")
    val width: String? = null
)
