package com.app.usecase.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Font asset paths, read from the configuration file.
 */
@Keep
class AppFont(
        @SerializedName("regular") val regular: String? = null,
        @SerializedName("medium") val medium: String? = null,
        @SerializedName("bold") val bold: String? = null
)
