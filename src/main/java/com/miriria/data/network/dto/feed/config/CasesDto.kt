/*
 * Gson model for the cases block inside InterstitialAdsDto; unlike the other config models, it
 * maps snake_case JSON keys to camelCase properties.
 */
package com.miriria.data.network.dto.feed.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CasesDto(
    @SerializedName("bring_to_foreground")
    val bringToForeground: Boolean? = null,
    @SerializedName("screen_switch")
    val screenSwitch: Boolean? = null,
    @SerializedName("value")
    val value: Int? = null
)
