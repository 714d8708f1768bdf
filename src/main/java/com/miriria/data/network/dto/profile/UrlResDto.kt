package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The address of an about-us, privacy-policy or terms page. */
@Keep
data class UrlResDto(
    @SerializedName("url")
    val url: String? = null
)
