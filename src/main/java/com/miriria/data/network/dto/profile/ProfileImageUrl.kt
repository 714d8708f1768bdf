/*
 * Maps the single "imageUrl" key, which is null when the response omits it.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileImageUrl(
    @SerializedName("imageUrl")
    val imageUrl: String? = null
)
