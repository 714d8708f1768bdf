package com.miriria.data.network.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One rendition of a post's media: its type and the addresses it is served from. */
@Keep
data class ContentUrlDto(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("urls")
    val urls: List<String>? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("height")
    val height: Int? = null
)
